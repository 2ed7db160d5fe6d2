/*
 * Binds a logo heading layout with no variables. The constructor maps the logo, heading and body
 * views by id into a four-slot array, passes them to HeadingBindingBase, tags the root with this
 * binding and marks it dirty. executeBindings only clears that mark, since there are no
 * expressions to evaluate.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class LogoHeadingBinding extends HeadingBindingBase {

    /**
     * Slots 1 to 3 map the logo, heading and body ids; slot 0 is the LinearLayout root, read
     * without an id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imgLogo, 1);
        VIEW_IDS.put(R.id.heading_tv, 2);
        VIEW_IDS.put(R.id.body_tv, 3);
    }

    /**
     * Starts at -1 until invalidateAll in the constructor sets it to 1; any non-zero value makes
     * hasPendingBindings return true.
     */
    public long dirtyFlags = -1;

    public LogoHeadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private LogoHeadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
