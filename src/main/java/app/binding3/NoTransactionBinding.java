/*
 * Binding for a static layout with one image and no variables: it maps two slots, the root and an
 * image found by id, and does nothing on rebind beyond clearing its dirty flag.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class NoTransactionBinding extends AbstractImageBinding  {

    public static final SparseIntArray VIEW_ID_KEYS = new SparseIntArray();
    static {
        // The image has no binding tag, so it is located by this id and placed in slot 1.
        VIEW_ID_KEYS.put(R.id.iv_no_transaction, 1);
    }

    public NoTransactionBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_KEYS));
    }
    private NoTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x1: full rebind
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flags only makes hasPendingBindings report false
            // afterwards.
            this.dirtyFlags = 0;
        }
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
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
