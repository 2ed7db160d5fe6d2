/*
 * Concrete binding for a carousel item layout that has no layout variables. The constructor
 * resolves its views into slots, hands them to ListBinding and schedules one rebind.
 * executeBindings only clears the dirty state, because nothing is bound, and hasPendingBindings
 * reports whether that state is still set.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvavo.R;

public class CarouselItemBinding extends ListBinding {

    /**
     * Maps untagged view ids to slot indices in the array that mapBindings fills. Slot 0 holds the
     * tagged root ConstraintLayout, so these indices start at 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_background, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_description, 3);
        VIEW_IDS.put(R.id.recycler_view, 4);
    }
    public long mDirtyFlags;

    public CarouselItemBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count is 5, one more than the highest index in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CarouselItemBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The casts follow the parameter order of the ListBinding constructor, not the slot order.
        super(
            bindingComponent,
            root,
            0,
            (AppCompatImageView) bindings[1],
            (RecyclerView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[2]
        );
        // A value of -1 marks every bit dirty until invalidateAll below narrows it to the single
        // full-rebind bit 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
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
