/*
 * Binds a story item. Three setters store showBadge, text and highlighted; each sets its own dirty
 * bit and requests a rebind. executeBindings applies only the parts whose bit, or the full-rebind
 * bit from invalidateAll, is set. showBadge controls backgroundImage visibility, text goes to
 * titleText through TextBindingAdapters, and highlighted controls iconImage visibility.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;
import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

public class StoryBinding extends EmptyStateTextBinding {

    public static final SparseIntArray sViewIds;

    static {
        // Only the container and the two story images are found by id, into slots 4 to 6; slots 0
        // to 3 are not filled by id.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.storyBgContainer, 4);
        sViewIds.put(R.id.storyImgBg, 5);
        sViewIds.put(R.id.storyImg, 6);
    }

    public long dirtyFlags = -1L;

    public StoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private StoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes backgroundImage, 2 iconImage, 3 titleText, 5 thumbnailImage and 6
        // foregroundImage.
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[4],
                (ShapeableImageView) bindings[6],
                (ShapeableImageView) bindings[5],
                (ShapeableImageView) bindings[1],
                (MaterialTextView) bindings[3],
                (ShapeableImageView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.backgroundImage.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, which every mask in executeBindings includes, so this redraws all
            // three bound parts.
            dirtyFlags = 8;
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
        // Bit 0x8 is the full rebind set by invalidateAll(); each setter owns one lower bit.
        Boolean showBadge = this.showBadge;
        String title = this.text;
        boolean showBadge_1 = false;
        Boolean highlighted = this.highlighted;
        boolean highlighted_1 = false;
        // Masks pair a setter bit with 0x8: 0x9 for showBadge, 0xa for the title and 0xc for
        // highlighted. Example: setTitle alone leaves the flags at 0x2, so only 0x2 & 0xa is
        // non-zero and just the text changes.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset showBadge passes false to
            // setVisible.
            showBadge_1 = safeUnbox(showBadge);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            highlighted_1 = safeUnbox(highlighted);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewUtils.setVisible(this.backgroundImage, showBadge_1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewUtils.setVisible(this.iconImage, highlighted_1);
        }
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable routes to this setter, so both paths notify alike.
        notifyPropertyChanged(196);
        requestRebind();
    }

    @Override
    public void setShowBadge(Boolean showBadge) {
        this.showBadge = showBadge;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public void setTitle(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a matched id with the wrong value type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (196 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (93 == variableId) {
            setShowBadge((Boolean) variable);
        } else if (179 == variableId) {
            setTitle((String) variable);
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
