/*
 * Data-binding implementation for a one-view layout with nothing to bind. mapBindings finds the
 * single view, its tag is cleared and the binding registers on the root.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

public class ImageBindingImpl extends ImageBinding {

    public long mDirtyFlags = -1L;
    public ImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (View) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 so that hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so a pass only clears the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
