/*
 * Binds the toolbar's five variables to its views, updating only the views whose variable changed.
 * Setters set one bit each under the instance lock and request a rebind. executeBindings takes and
 * clears the flags and tests masks that each include the invalidate bit 0x20. The layout has
 * several top-level views, so the constructors take a View array and tag each root. added picks
 * the favorite icon's drawable, sosEnabled its visibility, favorite the avatar's visibility, and
 * title and subtitle fill the two text views.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import adapters.TextBindingAdapters;

public class ToolbarBindingImpl extends ToolbarBinding {

    /**
     * back_icon and toolbar_sos_btn are found by ID in slots 5 and 6; the other five slots come
     * from tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 5);
        sViewsWithIds.put(R.id.toolbar_sos_btn, 6);
    }

    /**
     * Bits: 0x1 favorite, 0x2 added, 0x4 title, 0x8 subtitle, 0x10 sosEnabled, 0x20 everything.
     */
    public long mDirtyFlags = -1L;


    public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        // The layout's views are mapped before the super constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * root[0] becomes the superclass root, and setRootTag then tags every root view, so the
     * binding can be found from any of them.
     */
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4],
                (MaterialToolbar) bindings[0], (ShapeableImageView) bindings[1], (AppCompatImageView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[2]);
        // Views matched by tag have their tags cleared after mapping.
        favoriteIcon.setTag(null);
        toolbar.setTag(null);
        avatar.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 52 is the id that setVariable routes back here, as 187, 181, 4 and 7 are for the other
        // setters.
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(181);
        requestRebind();
    }

    @Override
    public void setSosEnabled(Boolean sosEnabled) {
        this.sosEnabled = sosEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Drawable favoriteIconDrawable = null;
        java.lang.Boolean favorite = this.favorite;
        java.lang.Boolean added = this.added;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean sosEnabled = this.sosEnabled;

        // safeUnbox maps a null favorite to false. The avatar flag is applied only when bit 0x1 or
        // 0x20 is set.
        boolean avatarVisible = (dirtyFlags & 0x21L) != 0 ? ViewDataBinding.safeUnbox(favorite) : false;
        long addedChanged = dirtyFlags & 0x22L;

        if (addedChanged != 0) {
            boolean isAdded = ViewDataBinding.safeUnbox(added);
            if (addedChanged != 0) {
                // The branch bit is written only into the local copy; mDirtyFlags was cleared
                // above.
                dirtyFlags |= isAdded ? 0x80L : 0x40L;
            }

            Context context;
            int drawableRes;
            if (isAdded) {
                context = favoriteIcon.getContext();
                // A true added shows ic_added_fav_mwarrior, while false or null shows
                // ic_add_mwarrior_fav.
                drawableRes = R.drawable.ic_added_fav_mwarrior;
            } else {
                context = favoriteIcon.getContext();
                drawableRes = R.drawable.ic_add_mwarrior_fav;
            }
            favoriteIconDrawable = DrawableUtils.getDrawable(context, drawableRes);
        }
        long titleChanged = dirtyFlags & 0x24L;
        long subtitleChanged = dirtyFlags & 0x28L;
        boolean subtitleVisible = subtitleChanged != 0 ? subtitle != null : false;
        long sosEnabledChanged = dirtyFlags & 0x30L;
        // The favorite icon's visibility follows sosEnabled, not favorite or added.
        boolean favoriteIconVisible = sosEnabledChanged != 0 ? ViewDataBinding.safeUnbox(sosEnabled) : false;

        // Example: setAdded(true) then setSosEnabled(false) give flags 0x12. Since 0x12 & 0x22 is
        // non-zero, the icon gets ic_added_fav_mwarrior, and 0x12 & 0x30 passes false for its
        // visibility. 0x12 & 0x21, 0x24 and 0x28 are all 0, so the avatar and both texts stay as
        // they were.
        if ((0x22L & dirtyFlags) != 0) {
            ViewUtils.setImageDrawable(favoriteIcon, favoriteIconDrawable);
        }
        if (sosEnabledChanged != 0) {
            ViewUtils.setVisible(favoriteIcon, favoriteIconVisible);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewUtils.setVisible(avatar, avatarVisible);
        }
        if (subtitleChanged != 0) {
            // A null subtitle gives a false visibility flag and a null text.
            ViewUtils.setVisible(subtitleView, subtitleVisible);
            TextBindingAdapters.setText(subtitleView, subtitle);
        }
        if (titleChanged != 0) {
            TextBindingAdapters.setText(titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so replacing pending bits loses no update.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public void setAdded(Boolean added) {
        this.added = added;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type fails at its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (52 == variableId) {
            setFavorite((Boolean) variable);
        } else if (187 == variableId) {
            setTitle((String) variable);
        } else if (181 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (4 == variableId) {
            setSosEnabled((Boolean) variable);
        } else if (7 == variableId) {
            setAdded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
