/*
 * Pushes the name and detail strings into their text views, updating only the view whose variable
 * changed. Each setter stores its value, sets a bit (0x1 name, 0x2 detail) under the lock,
 * notifies and requests a rebind. executeBindings takes and clears the bits and tests each one
 * against a mask that also includes the invalidate bit 0x4.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import adapters.TextBindingAdapters;

public class PackItemBindingImpl extends PackItemBinding {

    /**
     * ivDiamond and tvPackName are found by ID in slots 3 and 4. Slots 1 and 2, the name and
     * detail views, come from tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDiamond, 3);
        sViewsWithIds.put(R.id.tvPackName, 4);
    }

    public long mDirtyFlags = -1L;

    public PackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout's views are mapped before the super constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * The slot order differs from the parent constructor's argument order: slot 2 is the detail
     * view and slot 1 the name view.
     */
    private PackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        detailView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String name = this.name;
        java.lang.String detail = this.detail;

        // Example: after setName("A") alone the flags are 0x1. Since 0x1 & 0x6 is 0, the detail
        // view keeps its text, while 0x1 & 0x5 is 1, so the name view gets "A".
        long nameChanged = dirtyFlags & 0x5L;

        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapters.setText(detailView, detail);
        }
        if (nameChanged != 0) {
            TextBindingAdapters.setText(nameView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits, but 0x4 is in both masks, so nothing is lost.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void setDetail(java.lang.String detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 31 here and 147 in setName are the ids that setVariable matches, and any other id
        // returns false there.
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setName(java.lang.String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setDetail((java.lang.String) variable);
        } else if (147 == variableId) {
            setName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
