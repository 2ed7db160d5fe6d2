/*
 * Binds the expanded image layout without any variables. The constructor maps four slots, stores
 * them in ExpandedImageBinding and requests one bind, and executeBindings only clears the dirty
 * bit. The class still reports pending work until that first pass runs, which a containing binding
 * sees through hasPendingBindings.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class ExpandedImageImpl extends ExpandedImageBinding {

    public static final SparseIntArray sViewIds;

    static {
        // Ids map to slots 1 to 3; slot 0 is not filled by id and holds the FrameLayout kept as
        // emptyFrame.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.empty_view, 1);
        sViewIds.put(R.id.image_expanded, 2);
        sViewIds.put(R.id.close_image, 3);
    }

    public long dirtyFlags = -1L;

    public ExpandedImageImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private ExpandedImageImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the close button, 0 the frame, 1 the empty view and 2 the image, matching the
        // superclass parameter order.
        super(
                bindingComponent,
                root,
                0,
                (FloatingActionButton) bindings[3],
                (FrameLayout) bindings[0],
                (View) bindings[1],
                (ShapeableImageView) bindings[2]);
        this.emptyFrame.setTag(null);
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
        // Rejects every variable id, since the layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
