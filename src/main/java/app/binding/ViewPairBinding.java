/*
 * Binds a layout with two root views, a spacer and an image, and no variables; the binding is
 * built from the array of roots rather than from a single root. Its dirtyFlags cycle is minimal:
 * invalidateAll sets bit 1, and executeBindings clears it.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPairBinding extends ViewPairBindingBase {
    public long dirtyFlags = -1;

    public ViewPairBinding(DataBindingComponent component, View[] parents) {
        // mapBindings scans every root in parents and fills two slots.
        this(component, parents, ViewDataBinding.mapBindings(component, parents, 2, null, null));
    }

    private ViewPairBinding(DataBindingComponent component, View[] parents, Object[] objects) {
        // parents[0] serves as the binding's root view, so parents must hold at least one view.
        super(component, parents[0], 0, (View) objects[0], (AppCompatImageView) objects[1]);
        this.spacer.setTag(null);
        this.iconView.setTag(null);
        // Tags every root with this binding, not just the first, so the binding can be found from
        // any of them.
        setRootTag(parents);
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
