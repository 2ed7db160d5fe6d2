/*
 * Binds a layout holding a typing loader and a text view, with no variables. The constructor maps
 * both views by id, clears the root's tag, registers itself and invalidates. executeBindings then
 * only clears the dirty flag.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import com.calvavo.commonui.TypingLoader;

public class TypingLoaderBinding extends TypingLoaderBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        // Neither child has a binding tag, so both are found by id at indexes 1 and 2 of the
        // three-slot array.
        idMap.put(R.id.typing_loader, 1);
        idMap.put(R.id.text, 2);
    }

    public TypingLoaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, idMap));
    }

    private TypingLoaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 2 is the text view and index 1 the loader, the reverse of the argument order.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TypingLoader) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
