/*
 * Binds the quote-tabs layout without any variables. The constructor maps six views, registers
 * itself on the root and invalidates, and each later executeBindings call only clears the dirty
 * flags. hasPendingBindings therefore reports true from invalidateAll until the next binding pass
 * runs.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvavo.R;

public class QuoteTabsBinding extends QuoteTabsBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        // Five of the six views have no binding tag and are found by id at indexes 1 to 5; only
        // the root at index 0 is tagged.
        idMap.put(R.id.card_view, 1);
        idMap.put(R.id.iv_logo, 2);
        idMap.put(R.id.iv_quote, 3);
        idMap.put(R.id.vp_quote, 4);
        idMap.put(R.id.tab_layout, 5);
    }

    public QuoteTabsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idMap));
    }

    private QuoteTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root at index 0 becomes tabsContainer, while the pager and tabs come from indexes 4
        // and 5.
        super(bindingComponent, view, 0, (CardView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[0], (TabLayout) bindings[5], (ViewPager) bindings[4]);
        // Only the container's tag is cleared, since it is the one view located through a tag.
        tabsContainer.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
