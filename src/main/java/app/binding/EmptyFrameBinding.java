/*
 * Binds a layout that is a single FrameLayout with no ids and no variables, so its only state is
 * dirtyFlags: invalidateAll sets bit 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class EmptyFrameBinding extends AdviserOptionBindingBase {

    public long dirtyFlags = -1;

    public EmptyFrameBinding(DataBindingComponent component, View parent) {

        // One slot and no include or id maps, so only the root frame is located.
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 1, null, null));
    }

    private EmptyFrameBinding(DataBindingComponent component, View parent, Object[] objects) {
        super(component, parent, 0);
        ((FrameLayout) objects[0]).setTag(null);
        // Registers the binding on the root so DataBindingUtil.getBinding can find it from the
        // view.
        parent.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1L;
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
