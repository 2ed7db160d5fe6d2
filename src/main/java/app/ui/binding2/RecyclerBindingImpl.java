/*
 * Binds a layout made of a ConstraintLayout root and a RecyclerView, with no bindable variables.
 * The constructor maps both views into a two-slot array, clears their tags and records the binding
 * on the root. It then calls invalidateAll, whose bit 0x1 makes the next executeBindings enable
 * nested scrolling on the list.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.view.util.ViewUtils;

import com.calvavo.R;

public class RecyclerBindingImpl extends RecyclerBinding {
    public long mDirtyFlags = -1L;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so this runs on the first rebind and after each full
        // invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.enableNestedScrolling(this.recyclerView, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
