/*
 * Binds a loader layout that has no binding expressions. Construction maps the container (slot 0)
 * and the loader view found by id (slot 1), tags the root with this binding and invalidates.
 * executeBindings only clears the dirty mask, so a rebind changes no view, and setVariable accepts
 * no ids.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class LoaderBindingImpl extends LoaderBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The loader view has no binding expression, so it is found by its id and placed in slot
        // 1.
        sViewsWithIds.put(R.id.include_loader_view, 1);
    }

    public long dirtyFlags = -1;

    public LoaderBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private LoaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (MKLoader) bindings[1], (FrameLayout) bindings[0]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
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
