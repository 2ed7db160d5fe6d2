/*
 * Pushes four nullable strings into a premium prompt layout: title, subtitle and button text each
 * go to their own text view, and caption becomes the action button's label. Each setter stores its
 * value, sets one bit in dirtyFlags under the lock and requests a rebind. executeBindings takes
 * and clears the bits and rewrites only the views whose bit, or the full-rebind bit 0x10, is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

public class PremiumMinBinding extends AbstractActionBinding  {

    /**
     * Gives the iv_prem_min view slot 5 of the mapped array, which is passed to the base as the
     * icon.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.iv_prem_min, 5);
    }

    public PremiumMinBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 3 are text views, 4 is the button and 5
        // is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private PremiumMinBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slot 1 becomes titleView, slot 3 buttonTextView and slot 2 subtitleView, following the
        // base constructor's parameter order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.buttonTextView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all four masks below, so this one bit rewrites every view.
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String buttonText = this.buttonText;
        java.lang.String title = this.title;
        java.lang.String caption = this.caption;
        // The bits are 0x1 title, 0x2 button text, 0x4 subtitle and 0x8 caption. For example,
        // after setCaption alone the flags are 0x8, so only the 0x18 test passes and only the
        // action button's text is rewritten.
        long dirtyFlag0_4 = dirtyFlags & 0x14L;
        long dirtyFlag0_1 = dirtyFlags & 0x11L;
        long dirtyFlag0_2 = dirtyFlags & 0x12L;
        long dirtyFlag0_3 = dirtyFlags & 0x18L;
        if ((dirtyFlag0_3 != 0)) {
            // caption, not buttonText, labels the MaterialButton, while buttonText goes to its own
            // text view.
            TextBindingAdapters.setText(actionButton, caption);
        }
        if ((dirtyFlag0_1 != 0)) {
            TextBindingAdapters.setText(titleView, title);
        }
        if ((dirtyFlag0_2 != 0)) {
            TextBindingAdapters.setText(buttonTextView, buttonText);
        }
        if ((dirtyFlag0_4 != 0)) {
            TextBindingAdapters.setText(subtitleView, subtitle);
        }
    }
    @Override
    public void setTitle(@Nullable final String value) {
        this.title = value;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable final String value) {
        this.caption = value;
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable final String value) {
        this.subtitle = value;
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable final String value) {
        this.buttonText = value;
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
