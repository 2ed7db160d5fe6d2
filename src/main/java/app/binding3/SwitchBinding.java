/*
 * Binding for a switch row: it maps three slots, the root, a tagged divider and an image found by
 * id, and shows the divider only while the checked flag is true. setChecked stores the flag, sets
 * bit 0x1 and requests a rebind; executeBindings applies it whenever that bit or the full-rebind
 * bit 0x2 is set.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import app.view.util.ViewUtils;

public class SwitchBinding extends AbstractSwitchBinding  {

    public static final SparseIntArray VIEW_ID_KEYS = new SparseIntArray();
    static {
        // The image is located by id into slot 2, so unlike the divider its tag is not cleared
        // below.
        VIEW_ID_KEYS.put(R.id.image_View, 2);
    }

    public SwitchBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_KEYS));
    }
    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x1: checked, 0x2: full rebind
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock so a setChecked during this pass leaves
            // its bit for the next one.
            this.dirtyFlags = 0;
        }
        boolean checkedValue = false;
        Boolean checked = this.checked;

        // Mask 0x3 means checked changed or a full rebind; a null checked unboxes to false, so the
        // divider gets setVisible with false.
        if ((dirtyFlags & 0x3L) != 0) {
                    checkedValue = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setVisible(this.divider, checkedValue);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChecked(@androidx.annotation.Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id; use setChecked.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
