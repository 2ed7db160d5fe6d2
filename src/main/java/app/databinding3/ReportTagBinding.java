/*
 * Binds a report row made of a check box inside a RelativeLayout, with no variables. Binding
 * passes only clear the dirty flag, so the check box state is left to calling code.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class ReportTagBinding extends CheckBoxBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        // The check box has no binding tag, so it is found by id at index 1 of the two-slot array,
        // with the root at index 0.
        idMap.put(R.id.cb_report_tag, 1);
    }

    public ReportTagBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, idMap));
    }

    private ReportTagBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CheckBox) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
            // A single dirty bit is set here and cleared in executeBindings, which makes
            // hasPendingBindings true exactly between those two calls.
            dirtyFlags = 0x1L;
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
