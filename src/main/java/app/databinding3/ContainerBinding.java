/*
 * Binding for a layout with only a container view and no variables, so a rebind has nothing to
 * write and only resets the dirty state.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

public class ContainerBinding extends AbstractContainerBinding  {

    public long dirtyFlags = -1L;

    public ContainerBinding(@NonNull final DataBindingComponent bindingComponent,
    @NonNull final View root) {
        // Maps a single view with no include layouts and no id map, uses index 0 as the container,
        // and observes zero fields.
        super(bindingComponent, root, 0, (LinearLayoutCompat) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.containerLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
