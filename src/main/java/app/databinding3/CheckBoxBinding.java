/*
 * Binds a String and a Boolean held in BaseContentBinding's text and flag fields to one
 * AppCompatCheckBox: the Boolean sets its checked state and the String its text. Nothing in this
 * class raises a value bit, and setVariable rejects every id, so views update only when
 * invalidateAll sets the full-rebind bit 0x4.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvavo.R;

import app.ui.binding.BaseContentBinding;

public class CheckBoxBinding extends BaseContentBinding {
    public long dirtyFlags = -1L;

    public CheckBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root ConstraintLayout, and index 1 is the check box later read
        // back as labelView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CheckBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatCheckBox) bindings[1],
                (ConstraintLayout) bindings[0]);
        ((AppCompatCheckBox) this.labelView).setTag(null);
        ((ConstraintLayout) this.rootLayout).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a change arriving mid-pass raises its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = (String) this.text;
        Boolean checked_ = (Boolean) this.flag;

        // 0x5 is the text bit 0x1 plus full rebind 0x4, and 0x6 is the flag bit 0x2 plus 0x4.
        long dirtyFlagsOr0x5L = dirtyFlags & 0x5L;

        boolean boolean_ = false;
        long dirtyFlagsOr0x6L = dirtyFlags & 0x6L;

        if (dirtyFlagsOr0x6L != 0) {
            // A null flag unboxes to false, so the box is set unchecked.
            boolean_ = safeUnbox(checked_);
        }
        if (dirtyFlagsOr0x6L != 0) {
            CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox) this.labelView, boolean_);
        }
        if (dirtyFlagsOr0x5L != 0) {
            TextViewBindingAdapter.setText((AppCompatCheckBox) this.labelView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
