/*
 * Binds a sent chat message row from a SentMessageViewState. setViewState stores the state, sets
 * bit 1, notifies property 115 and requests a rebind; invalidateAll sets bit 2. executeBindings
 * snapshots and clears the mask, copies the state's flags, texts and status drawable when bit 1 or
 * 2 is pending, then works out the badge image and whether it is gone before updating every view.
 * Bits 4, 8, 16 and 32 are set only in the local copy, to mark which branch was chosen; bit 4 is
 * read again for the badge's gone state.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.actions.SentChatMessageItem;
import app.view.util.ViewUtils;
import com.calvavo.R;

public class MediaItemBindingImpl extends MediaItemBinding {

    /**
     * The image shown for a starred state. It comes from slot 5 and is held here rather than in
     * the base class.
     */
    public final AppCompatImageView avatarImage;
    /**
     * Pending-update bits: 1 means a new view state, 2 means full invalidation.
     */
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container has no binding expression, so it is mapped by its id into slot 8.
        sViewsWithIds.put(R.id.container, 8);
    }

    public MediaItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private MediaItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 8 is the container, slots 1 and 3 are the image-only and image-with-text images,
        // slot 2 is the content layout, slot 7 is the badge, and slots 4 and 6 are the message and
        // time texts.
        super(component, view, 0, (ConstraintLayout) bindings[8], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (LinearLayout) bindings[2], (AppCompatImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.contentLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.avatarImage = (AppCompatImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SentChatMessageItem.SentMessageViewState state = this.item;
        long stateFlags = 3L & flags;
        boolean isStar;
        boolean showImageOnly;
        String message;
        boolean showText;
        boolean hideImage;
        Drawable statusDrawable;
        boolean showImageWithText;
        String formattedTime;
        boolean hasStatusDrawable;
        // When neither bit 1 nor bit 2 is pending, every value falls back to false or null, and
        // the view block below is skipped.
        if (stateFlags != 0L) {
            if (state != null) {
                isStar = state.isStar();
                showImageOnly = state.getShowImageOnly();
                message = state.getMessage();
                showText = state.getShowText();
                hideImage = state.getHideImage();
                statusDrawable = state.getStatusDrawable();
                showImageWithText = state.getShowImageWithText();
                formattedTime = state.getFormattedTime();
            } else {
                formattedTime = null;
                statusDrawable = null;
                showImageWithText = false;
                isStar = false;
                showImageOnly = false;
                message = null;
                showText = false;
                hideImage = false;
            }

            if (stateFlags != 0L) {
                // Sets bit 8 when the image is hidden and bit 4 when it is not.
                if (hideImage) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }

            hasStatusDrawable = statusDrawable != null;

            if ((flags & 3L) != 0L) {
                flags |= hasStatusDrawable ? 32L : 16L;
            }
        } else {
            formattedTime = null;
            statusDrawable = null;
            showImageWithText = false;
            isStar = false;
            showImageOnly = false;
            message = null;
            showText = false;
            hideImage = false;
            hasStatusDrawable = false;
        }

        // Example: with hideImage false and no status drawable, bit 4 is set, the default badge
        // drawable is chosen, and badgeGone = (bit 4 set) && statusDrawable == null = true. With a
        // status drawable, that drawable is used and badgeGone is false.
        long bindFlags = 3L & flags;
        // fall back to the default image when no status drawable is set
        Drawable badgeDrawable = bindFlags != 0L
                ? (hasStatusDrawable ? statusDrawable : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.badgeImage.getContext(), R.drawable.cytevia_rise_above))
                : null;
        // Bit 4 is set whenever hideImage is false, so this reduces to: gone when the image is
        // hidden or there is no status drawable.
        boolean badgeGone = bindFlags != 0L
                ? (hideImage ? true : (flags & 4L) != 0L && statusDrawable == null)
                : false;

        // One block updates every view, so any pending state change refreshes the whole row in a
        // single pass.
        if (bindFlags != 0L) {
            ViewUtils.setVisible(this.primaryImage, showImageOnly);
            ViewUtils.setVisible(this.secondaryImage, showImageWithText);
            ViewUtils.setVisible(this.contentLayout, showText);
            ViewUtils.setVisible(this.avatarImage, isStar);
            ViewUtils.setGone(this.badgeImage, badgeGone);
            ViewUtils.setImageDrawableIfNotNull(this.badgeImage, badgeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, formattedTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending bit 1 with bit 2; both lie inside mask 3, so the next pass
            // still binds the stored state.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewState(SentChatMessageItem.SentMessageViewState state) {
        // The state is stored before the bit is set, so the pass this call triggers reads the new
        // state.
        this.item = state;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(115);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 115 matches the id that setViewState notifies; an object of any other type makes the
        // cast throw ClassCastException.
        if (115 == variableId) {
            setViewState((SentChatMessageItem.SentMessageViewState) variable);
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
