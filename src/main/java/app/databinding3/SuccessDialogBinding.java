/*
 * Concrete success dialog binding. Each of the four setters stores its value, sets one dirty bit,
 * notifies observers and requests a rebind. executeBindings copies and clears the bits and updates
 * only the matching views. The bits are 0x1 button text, 0x2 container visibility, 0x4
 * description, 0x8 invite text and 0x10 full refresh, which invalidateAll sets and every mask
 * includes.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

import com.calvavo.R;

public class SuccessDialogBinding extends SuccessDialogBaseBinding {
    
    public static final SparseIntArray viewIndices;
    
    public long dirtyFlags = -1L;

    static {
        viewIndices = new SparseIntArray();
        
        // success_icon is found by id rather than by binding tag, goes into slot 5 and becomes
        // imageView.
        viewIndices.put(R.id.success_icon, 5);
    }

    public SuccessDialogBinding(DataBindingComponent bindingComponent, View rootView) {
        // Six slots: the outer container at 0, the tagged views at 1 to 4, and the id-mapped icon
        // at 5.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, viewIndices));
    }

    private SuccessDialogBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                0,
                (AppCompatButton) bindings[4],
                (FrameLayout) bindings[1],
                (AppCompatImageView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        // Binding tags are reset to null after mapping; imageView was found by id, so it is not
        // cleared.
        this.actionButton.setTag(null);
        this.constraintLayout6.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.micsTv.setTag(null);
        this.txtDescription.setTag(null);
        // Tagging the root with this binding lets it be fetched from the view; invalidateAll then
        // queues the first full pass.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public void setTxtDescriptionText(CharSequence txtDescriptionText) {
        this.txtDescriptionText = txtDescriptionText;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Copy and clear happen under one lock, so a bit set by a setter mid-pass survives for
            // the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CharSequence charSequence = this.buttonText;
        Boolean bool = this.constraintLayoutVisible;
        CharSequence charSequence2 = this.txtDescriptionText;
        CharSequence charSequence3 = this.txtPlayersInviteText;
        boolean z = false;
        // 0x12 is the visibility bit plus full refresh; a null Boolean unboxes to false.
        if ((j & 0x12L) != 0L) {
            z = ViewDataBinding.safeUnbox(bool);
        }
        // Example: after setButtonText alone, j is 0x1, so only 0x11 matches and only
        // actionButton's text changes.
        if ((j & 0x11L) != 0L) {
            TextBindingAdapters.setText(this.actionButton, charSequence);
        }
        if ((j & 0x12L) != 0L) {
            ViewUtils.setVisible(this.constraintLayout6, z);
        }
        // The invite text is written into micsTv.
        if ((j & 0x18L) != 0L) {
            TextBindingAdapters.setText(this.micsTv, charSequence3);
        }
        if ((j & 0x14L) != 0L) {
            TextBindingAdapters.setText(this.txtDescription, charSequence2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone selects all four updates.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setTxtPlayersInviteText(CharSequence txtPlayersInviteText) {
        this.txtPlayersInviteText = txtPlayersInviteText;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setConstraintLayoutVisible(Boolean constraintLayoutVisible) {
        this.constraintLayoutVisible = constraintLayoutVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 182, 187, 38 and 169 route to the four setters; any other id returns false and
        // stores nothing.
        boolean variableSet = true;
        if (182 == variableId) {
            setButtonText((CharSequence) variable);
        } else if (187 == variableId) {
            setTxtDescriptionText((CharSequence) variable);
        } else if (38 == variableId) {
            setTxtPlayersInviteText((CharSequence) variable);
        } else if (169 == variableId) {
            setConstraintLayoutVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there are no field changes to handle.
        return false;
    }
}
