/*
 * A data binding for a collapsed corner card. setItem stores the corner and marks it dirty, and
 * the next rebind copies the corner's image resource and title into the views. Dirty bits change
 * only under the object's lock, and executeBindings clears all of them before it reads the item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sound.CornerItemData;
import com.calvavo.R;

/**
 * Binding of a collapsed corner card (item_corner_collapsed): one variable, the corner shown, whose
 * icon and title it binds.
 */
public class CollapsedCornerBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;

    @Nullable
    protected CornerItemData mItem;

    /** Bit 1 is the item, 2 a full rebind. */
    private long mDirtyFlags = -1L;

    public CollapsedCornerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the root; the views come from slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CollapsedCornerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        icon.setTag(null);
        title.setTag(null);
        // Tags on the views are cleared, then the root is tagged with this binding so getBinding
        // can find it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind even before any item is set.
        invalidateAll();
    }

    public void setItem(@Nullable CornerItemData item) {
        this.mItem = item;
        synchronized (this) {
            // The item is written outside the lock and only the dirty bit inside it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CornerItemData getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them, so only the full-rebind bit remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or setItem until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The item cannot be set by variable id, only through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CornerItemData corner = mItem;
        // With no item the views are left as they were, so a reused card keeps its previous icon
        // and title.
        if (corner != null) {
            icon.setImageResource(corner.getImageId());
            title.setText(corner.getCornerTitle());
        }
    }
}
