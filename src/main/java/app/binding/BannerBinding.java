/*
 * Concrete binding for a banner card that binds no variables. It finds the container, guideline,
 * title and call-to-action views by id and hands them to BannerBindingBase. Its only state is a
 * dirty flag: invalidateAll sets it to 1 and executeBindings clears it, so hasPendingBindings
 * reports true between those two calls.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class BannerBinding extends BannerBindingBase {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, which the
     * constructor reads without an id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.container_parent, 1);
        VIEW_IDS.put(R.id.guideline_for_text, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.tv_banner_cta, 4);
    }

    public long dirtyFlags = -1;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (tv_banner_cta) becomes bannerCta and slot 3 (tv_title) becomes title, matching
        // the base constructor's parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (Guideline) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so DataBindingUtil can look it up later from
        // that view.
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
