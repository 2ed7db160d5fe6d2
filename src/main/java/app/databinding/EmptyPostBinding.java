/*
 * Binds the empty-post layout. It maps four view slots and stores two text views through
 * EmptyPostTextBinding. On a full rebind it adds a bottom navigation margin to titleView and sets
 * subtitleView's text from the no_post_title string. No variables or observable fields are bound,
 * so invalidateAll is the only source of work. executeBindings snapshots and clears dirtyFlags
 * under the same lock that invalidateAll writes, then applies the view changes.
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

public class EmptyPostBinding extends EmptyPostTextBinding {

    /**
     * Slot table for mapBindings: the view with id empty_post_icon goes to slot 3, and slots not
     * listed here are not filled by id.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.empty_post_icon, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to 1, the
     * only bit this class reads.
     */
    public long dirtyFlags = -1L;

    public EmptyPostBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 holds a ConstraintLayout, 1 and 2 the text views, and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private EmptyPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes subtitleView and slot 1 becomes titleView, following the superclass
        // parameter order of subtitle, icon, title.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this object on the root under R.id.dataBinding so lookups from the root view
        // find it.
        root.setTag(R.id.dataBinding, this);
        // Marks the single bit dirty and requests the first bind.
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
            // Clearing inside the lock means an invalidateAll that lands after the snapshot sets
            // the bit again and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.addBottomNavMargin(titleView);
            subtitleView.setText(subtitleView.getResources().getString(R.string.no_post_title));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
