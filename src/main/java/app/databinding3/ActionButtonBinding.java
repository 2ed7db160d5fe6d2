/*
 * Binds the action-button layout. Each setter stores its value, sets one bit in dirtyFlags,
 * notifies observers and asks for a rebind. executeBindings later takes and clears the bits under
 * the same lock and pushes only the changed values into the views through TextBindingAdapters and
 * ViewUtils. Bits 0x1 to 0x10 stand for title, button text, caption, subtitle and container
 * visibility, in that order. Bit 0x20, set by invalidateAll, is part of every mask, so a full
 * refresh rewrites all five views. setVariable maps the numeric variable ids to the same setters.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

public class ActionButtonBinding extends ActionButtonBaseBinding {
    public final ConstraintLayout constraintLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-refresh bit 0x20.
     */
    public long dirtyFlags = -1L;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings collects up to five views from the layout into an array; with no id table
        // passed, only views carrying binding tags fill the slots.
        this(
                bindingComponent,
                rootView,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        rootView,
                        5,
                        null,
                        null
                )
        );
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot layout from the casts: 0 outer container, 1 title, 2 subtitle, 3 caption, 4 button.
        super(
                bindingComponent,
                rootView,
                0,
                (MaterialButton) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );

        // Once the views are mapped, each view's binding tag is reset to null.
        this.actionButton.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];

        this.constraintLayout.setTag(null);
        this.captionText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);

        // Tags the root with this binding so it can be retrieved from the view. invalidateAll runs
        // last, after every view field is assigned, so the first pass can touch all of them.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void setTitle(String title) {

        this.titleText2 = title;
        // The lock guards dirtyFlags against executeBindings reading and clearing it at the same
        // moment; the value field itself is written outside the lock.
        synchronized (this) {

            dirtyFlags |= 0x1L;
        }

        // Notifies observers under the same id that setVariable maps back to setTitle.
        notifyPropertyChanged(137);

        requestRebind();
    }

    @Override
    public void setContainerVisible(Boolean containerVisibility) {

        this.containerVisible = containerVisibility;
        synchronized (this) {

            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(164);

        requestRebind();
    }

    @Override
    public void setCaption(String rewardMessage) {

        this.captionText2 = rewardMessage;
        synchronized (this) {

            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(198);

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean containerVisibility = false;
        String title, buttonText, rewardMessage, description;

        // Taking the flags and zeroing them as one locked step means a setter that runs during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        title = this.titleText2;
        buttonText = this.buttonText;
        rewardMessage = this.captionText2;
        description = this.subtitleText2;
        Boolean containerVisibility2 = this.containerVisible;
        // 48 is 0x30, the container bit or a full refresh. safeUnbox turns a null Boolean into
        // false, so a containerVisible left null gives false to ViewUtils.setVisible.
        if ((dirtyFlags & 48L) != 0L) {
            containerVisibility = ViewDataBinding.safeUnbox(containerVisibility2);
        }
        // Each mask pairs one setter's bit with 0x20. For example, after setButtonText alone the
        // flags are 0x2, only 34 (0x22) matches, and only the button text is rewritten.
        if ((dirtyFlags & 34L) != 0L) {
            TextBindingAdapters.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 48L) != 0L) {
            ViewUtils.setVisible(this.constraintLayout, containerVisibility);
        }
        if ((dirtyFlags & 36L) != 0L) {
            TextBindingAdapters.setText(this.captionText, rewardMessage);
        }
        if ((dirtyFlags & 40L) != 0L) {
            TextBindingAdapters.setText(this.subtitleText, description);
        }
        if ((dirtyFlags & 33L) != 0L) {
            TextBindingAdapters.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any setter bit or the full-refresh bit waits for the next
        // executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already selects every update in
            // executeBindings.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();

    }

    @Override
    public void setSubtitle(String description) {

        this.subtitleText2 = description;
        synchronized (this) {

            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(10);

        requestRebind();
    }

    @Override
    public void setButtonText(String buttonText) {

        this.buttonText = buttonText;
        synchronized (this) {

            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id it does not know and leaves the value unused; a non-null value
        // of the wrong type for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (137 == variableId) {
            setTitle((String) variable);
        } else if (164 == variableId) {
            setContainerVisible((Boolean) variable);
        } else if (198 == variableId) {
            setCaption((String) variable);
        } else if (10 == variableId) {
            setSubtitle((String) variable);
        } else if (31 == variableId) {
            setButtonText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no observable fields are tracked and there is
        // nothing to react to.
        return false;
    }
}
