/*
 * Binds an empty-post title layout through TitleBinding: four view slots are mapped, only
 * titleView is kept, and on a full rebind titleView gets a bottom navigation margin. With no
 * variables or observable fields, invalidateAll is the only thing that marks work, and
 * executeBindings reads and clears dirtyFlags under the lock before touching the view.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;
import app.view.util.ViewUtils;

public class EmptyPostTitleBinding extends TitleBinding {

    public static final SparseIntArray sViewIds;

    static {
        // The icon and title ids are found by id into slots 2 and 3; slots 0 and 1 are not filled
        // by id.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.empty_post_icon, 2);
        sViewIds.put(R.id.empty_post_title, 3);
    }

    /**
     * Set to all ones by the initializer and reduced to 1 by the constructor's invalidateAll; only
     * bit 0x1 is checked.
     */
    public long dirtyFlags = -1L;

    public EmptyPostTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private EmptyPostTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleView; slot 3, the view with id empty_post_title, goes to the
        // superclass's titleText parameter.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind with bit 0x1 set.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.addBottomNavMargin(titleView);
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
