/*
 * Binds a layout spread over several root views to BaseContentBinding. mapBindings walks the views
 * array and fills four slots with a button, a material button, a progress bar and a group.
 * setRootTag then tags the roots with this binding. The layout has no binding expressions, so
 * executeBindings only clears the dirty mask and setVariable rejects every id.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.BaseContentBinding;

public class ProgressButtonBindingImpl extends BaseContentBinding {

    public long dirtyFlags;

    public ProgressButtonBindingImpl(DataBindingComponent component, View[] views) {
        this(component, views, ViewDataBinding.mapBindings(component, views, 4, null, null));
    }

    private ProgressButtonBindingImpl(DataBindingComponent component, View[] views, Object[] bindings) {
        // views[0] becomes the base root. Slot order is 0 button, 1 material button, 2 progress
        // bar, 3 group. The base fields are read back through casts, so each slot must hold the
        // view type named here.
        super(component, views[0], 0, (AppCompatButton) bindings[0], (MaterialButton) bindings[1], (Group) bindings[3], (ProgressBar) bindings[2]);
        this.dirtyFlags = -1L;
        ((AppCompatButton) this.button).setTag(null);
        ((MaterialButton) this.materialButton).setTag(null);
        ((Group) this.group).setTag(null);
        ((ProgressBar) this.progressBar).setTag(null);
        // Tags every root in the array, not only views[0], so the binding can be found from any of
        // them.
        this.setRootTag(views);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
