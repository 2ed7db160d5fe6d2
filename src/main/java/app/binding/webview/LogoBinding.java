/*
 * Binds a logo layout whose image and name text are found by id; the views are passed to
 * LogoBindingBase, and no variables are bound. invalidateAll sets bit 1 and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is still set.
 */
package app.binding.webview;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class LogoBinding extends LogoBindingBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Three slots: 0 is the root ConstraintLayout, 1 the logo image and 2 the name text.
        VIEW_ID_MAP.put(R.id.logo_view, 1);
        VIEW_ID_MAP.put(R.id.app_name_view, 2);
    }

    public LogoBinding(DataBindingComponent component, View parent) {
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 3, null, VIEW_ID_MAP));
    }

    private LogoBinding(DataBindingComponent component, View parent, Object[] objects) {
        // The text view from slot 2 is passed before the image from slot 1, matching the base
        // constructor's parameter order.
        super(component, parent, 0, (TextView) objects[2], (AppCompatImageView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        parent.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
