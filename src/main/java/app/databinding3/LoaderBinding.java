/*
 * Binds a layout made of a frame container and a loader view that holds no variables. As a result,
 * setVariable accepts no id and executeBindings only clears its flag. The loader comes through
 * sViewsWithIds at slot 1 and the container sits at slot 0. invalidateAll still schedules one
 * pass, after which hasPendingBindings returns false.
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

public class LoaderBinding extends LoaderLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public LoaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MKLoader) bindings[1], (FrameLayout) bindings[0]);
        // -1 is replaced by 1 when invalidateAll runs below.
        this.mDirtyFlags = -1;
        this.loaderContainer.setTag(null);
        // Lets code holding only the root view look this binding up.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_loader_view, 1);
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
