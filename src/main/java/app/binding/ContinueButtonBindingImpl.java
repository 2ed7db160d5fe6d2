/*
 * Binds a layout that holds only a continue button and has no variables. The views map into two
 * slots, and the button goes to AdviserOptionBindingBase. invalidateAll sets dirty bit 0x1, and
 * executeBindings clears it without writing to any view.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class ContinueButtonBindingImpl extends AdviserOptionBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.continue_btn, 1);
    }

    /**
     * This field has no initializer, so it is zero while the super constructor runs and is set
     * only afterwards.
     */
    public long dirtyFlags;

    public ContinueButtonBindingImpl(DataBindingComponent bindingComponent,
                                     View root) {
        // Two slots: the root ConstraintLayout at 0 and the button, found by id, at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // receives the tagged views, mapped once from the layout
    private ContinueButtonBindingImpl(DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1]);

        // Set after super returns; invalidateAll below then narrows it to 0x1.
        dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
