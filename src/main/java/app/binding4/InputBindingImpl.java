/*
 * Data-binding implementation for the text-input layout. The public constructor maps four slots:
 * the header text view (slot 2) and save button (slot 3) are found by resource id, and the
 * container (slot 0) and input (slot 1) by tag. It then clears those two tags, registers on the
 * root and invalidates. setText sets bit 0x1 and invalidateAll sets 0x2, and executeBindings
 * writes mText into the input when either bit is pending.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.R;

import adapters.TextBindingAdapters;

public class InputBindingImpl extends InputBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public InputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private InputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[1]
                , (FloatingActionButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        // Only the two views located by tag carry binding tags to clear.
        this.input.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.fab_save, 3);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // For example, after setText("abc") the flags are 0x1, 0x1 & 0x3 is nonzero, and "abc"
        // goes to TextBindingAdapters.setText. A null text is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.input, text);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, and 0x2 alone still passes the
            // 0x3 check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 119 is handled, the same id that setText reports through notifyPropertyChanged.
        if (119 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
