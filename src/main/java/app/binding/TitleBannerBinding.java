/*
 * Holds a banner layout with a background image, a title icon and two text views, none bound to
 * any variable. Its only binding work is enabling nested scrolling on the root through a utility
 * call on a full rebind; setVariable refuses every id.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class TitleBannerBinding extends CardHeaderBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All four child views are found by id at indexes 1 to 4; the root takes index 0.
        sViewsWithIds.put(com.calvavo.R.id.iv_background, 1);
        sViewsWithIds.put(com.calvavo.R.id.tv_title, 2);
        sViewsWithIds.put(com.calvavo.R.id.iv_title_icon, 3);
        sViewsWithIds.put(com.calvavo.R.id.tv_subtitle, 4);
    }
    /**
     * The root layout kept with its concrete ConstraintLayout type, taken from index 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // status bits
    public long mDirtyFlags = -1L;
    
    public TitleBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitleBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base constructor's order: index 1 background, 3 icon, 4 subtitle, 2 title.
        super(bindingComponent, root, 0
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[3]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, so each invalidateAll repeats the nested-scrolling call.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Only invalidateAll sets 0x1, so this runs once per full rebind and on no other
                // pass.
                app.view.util.ViewUtils.setNestedScrollingEnabledInjected(this.root, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
