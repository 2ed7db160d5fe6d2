/*
 * Binds the corners layout, which has no bindable variables. The constructor maps the inflated
 * view tree into a slot array, hands the slots to CornersBinding, tags the root and marks
 * everything dirty. The only dirty bit, 0x1, is set by invalidateAll. executeBindings clears it,
 * then turns on the scrolling helper for the app bar and nested scrolling for the slot row. That
 * setup therefore runs on the first rebind and again after each later invalidateAll.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.view.util.ViewUtils;

import com.calvavo.R;

public class CornersBindingImpl extends CornersBinding {
    /**
     * Maps view ids that carry no binding expressions to their slot indexes in the bindings array;
     * slots 0 to 2 are filled otherwise and have their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainCornerItemsViewPager, 3);
        sViewsWithIds.put(R.id.newCorner1, 4);
        sViewsWithIds.put(R.id.newCorner1Img, 5);
        sViewsWithIds.put(R.id.contentLockedImg, 6);
        sViewsWithIds.put(R.id.newCorner1Title, 7);
        sViewsWithIds.put(R.id.newCorner2, 8);
        sViewsWithIds.put(R.id.newCorner2Img, 9);
        sViewsWithIds.put(R.id.newCorner3, 10);
        sViewsWithIds.put(R.id.newCorner3Img, 11);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public CornersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 12 slots: indexes 0 to 2 plus the nine indexes listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private CornersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvavo.commonui.JMAppBar) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.appBar.setTag(null);
        this.cornersContainer.setTag(null);
        this.cornerSlots.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets it be found again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a rebind requested while views are being
            // updated is not lost, because it sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.enableScrollingHelper(this.appBar, true);
            ViewUtils.enableNestedScrolling(this.cornerSlots, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
