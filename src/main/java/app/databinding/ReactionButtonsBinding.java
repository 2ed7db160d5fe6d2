/*
 * Maps the four reaction buttons and a FrameLayout into MultiViewBinding. The constructor finds
 * the buttons by id, passes them in the superclass parameter order, clears a tag, registers itself
 * on the root and requests a bind. With no variables, executeBindings only clears the dirty bit.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;
import app.databinding3.MultiViewBinding;

public class ReactionButtonsBinding extends MultiViewBinding {

    public static final SparseIntArray sViewIds;

    static {
        // Buttons map by id to slots 1 to 4; slot 0 is not filled by id.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.likePost, 1);
        sViewIds.put(R.id.clapPost, 2);
        sViewIds.put(R.id.inspirePost, 3);
        sViewIds.put(R.id.hugPost, 4);
    }

    public long dirtyFlags = -1L;

    public ReactionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ReactionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 2, 4, 3, 1, then the FrameLayout from slot 0; afterwards viewFour, a
        // superclass field, is cast to FrameLayout, so it must hold one or the cast throws.
        super(
                bindingComponent,
                root,
                0,
                (ShapeableImageView) bindings[2],
                (ShapeableImageView) bindings[4],
                (ShapeableImageView) bindings[3],
                (ShapeableImageView) bindings[1],
                (FrameLayout) bindings[0]);
        ((FrameLayout) this.viewFour).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound variables: only the pending flags are cleared.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
