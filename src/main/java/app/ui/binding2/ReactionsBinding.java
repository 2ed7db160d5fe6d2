/*
 * Binds a row of five reactions. Like, clap, inspire and hug each get a ReactionClickListener
 * built once in the constructor, with this binding as host and a fixed code; share gets whatever
 * click listener the caller sets. The position variable drives the count colours: above 0, every
 * count takes a colour resolved from the position; otherwise each takes the secondary text colour.
 * Setters record dirty bits and request a rebind, and executeBindings reads the bits and touches
 * only the views they cover. StoryBinding drives this binding by calling its setters and then
 * executing its bindings.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import resources.ColorResolver;
import app.corners.injection.ItemViewModel;
import app.reaction.ReactionClickListener;

public class ReactionsBinding extends BaseReactionsBinding implements ReactionClickListener.ReactionHost {

    /**
     * Only the five reaction images are located by id. Slots 0 to 10 (root, buttons and count
     * texts) are found through the layout's binding tags, and mapBindings gets 16 slots in total.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.likeImage, 11);
        sViewsWithIds.put(R.id.clapImage, 12);
        sViewsWithIds.put(R.id.inspireImage, 13);
        sViewsWithIds.put(R.id.hugImage, 14);
        sViewsWithIds.put(R.id.shareImage, 15);
    }

    /**
     * These listeners are created once per binding and kept across rebinds; executeBindings
     * attaches them to the buttons only on a full invalidation.
     */
    public final View.OnClickListener clapClickListener;
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener inspireClickListener;
    public final View.OnClickListener hugClickListener;
    /**
     * Bits: 1 click listener, 2 view model, 4 position, 8 everything. The masks in executeBindings
     * combine them; for example, 12 means position or everything.
     */
    public long mDirtyFlags = -1L;

    public ReactionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ReactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 root, 1 and 2 hug button and count, 3 and 4 like, 5 and 6 inspire, 7 and
        // 8 clap, 9 and 10 share, 11 to 15 the images.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ShapeableImageView) bindings[12], (MaterialTextView) bindings[4], (LinearLayout) bindings[7], (ShapeableImageView) bindings[14], (MaterialTextView) bindings[8], (LinearLayout) bindings[5], (ShapeableImageView) bindings[13], (MaterialTextView) bindings[6], (LinearLayout) bindings[1], (ShapeableImageView) bindings[11], (MaterialTextView) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[9], (ShapeableImageView) bindings[15], (MaterialTextView) bindings[10]);
        this.likeButton.setTag((Object) null);
        this.likeCountText.setTag((Object) null);
        this.clapButton.setTag((Object) null);
        this.clapCountText.setTag((Object) null);
        this.inspireButton.setTag((Object) null);
        this.inspireCountText.setTag((Object) null);
        this.hugButton.setTag((Object) null);
        this.hugCountText.setTag((Object) null);
        this.reactionsRoot.setTag((Object) null);
        this.shareButton.setTag((Object) null);
        this.shareCountText.setTag((Object) null);
        // Registers this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get back to it.
        root.setTag(R.id.dataBinding, this);
        // Each code ties a listener to one reaction: clap 4, like 2, inspire 3, hug 1.
        this.clapClickListener = new ReactionClickListener(this, 4);
        this.likeClickListener = new ReactionClickListener(this, 2);
        this.inspireClickListener = new ReactionClickListener(this, 3);
        this.hugClickListener = new ReactionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the everything bit and satisfies masks 12, 8 and 9. The first pass therefore
            // sets the colours, the four reaction listeners and the share listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean reactionFlag9_BooleanReactionFlagsPositionGt0 = false;
        // Taking and zeroing the flags under the lock lets a setter that runs mid-pass set a new
        // bit for the next rebind instead of having it cleared.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        int position = this.position;
        int reactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = 0;
        int reactionsPositionColorTextColorSecondary = 0;
        int inspireCountTextViewGetColorRInspireCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = 0;
        int likeCountTextViewGetColorRLikeCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = 0;
        int clapCountTextViewGetColorRClapCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = 0;
        int hugCountTextViewGetColorRHugCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = 0;
        if ((dirtyFlags & 12) != 0) {
            // The branch adds marker bits to the local copy only: 0x2aa0 when position is above 0,
            // 0x1550 otherwise. The colour lookup just below therefore runs for positive positions
            // and is skipped for 0 or negative ones.
            reactionFlag9_BooleanReactionFlagsPositionGt0 = position > 0;
            if ((dirtyFlags & 12) != 0) {
                if (reactionFlag9_BooleanReactionFlagsPositionGt0) {
                    dirtyFlags |= 32L | 128L | 512L | 2048L;
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 16L | 64L | 256L | 1024L;
                    dirtyFlags |= 4096L;
                }
            }
        }
        // Only the "position > 0" branch needs the colour resolved from the position.
        if ((dirtyFlags & 0x2aa0L) != 0) {
            reactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = ColorResolver.getColor(getRoot().getContext(), position);
        }
        if ((dirtyFlags & 12) != 0) {
            // Example: position 3 resolves one colour and all five counts use it. Position 0 or -1
            // reads textColorSecondary through each count view instead, so all five counts share
            // one colour in either case.
            inspireCountTextViewGetColorRInspireCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = reactionFlag9_BooleanReactionFlagsPositionGt0 ? reactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary : getColorFromResource(this.inspireCountText, R.color.textColorSecondary);
            clapCountTextViewGetColorRClapCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = reactionFlag9_BooleanReactionFlagsPositionGt0 ? reactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary : getColorFromResource(this.clapCountText, R.color.textColorSecondary);
            likeCountTextViewGetColorRLikeCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = reactionFlag9_BooleanReactionFlagsPositionGt0 ? reactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary : getColorFromResource(this.likeCountText, R.color.textColorSecondary);
            hugCountTextViewGetColorRHugCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary = reactionFlag9_BooleanReactionFlagsPositionGt0 ? reactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary : getColorFromResource(this.hugCountText, R.color.textColorSecondary);
            reactionsPositionColorTextColorSecondary = reactionFlag9_BooleanReactionFlagsPositionGt0 ? reactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary : getColorFromResource(this.shareCountText, R.color.textColorSecondary);
        }

        // Bit 8 is set only by invalidateAll, so the four reaction listeners are attached after
        // construction or a full invalidation, not on ordinary variable changes.
        if ((dirtyFlags & 8) != 0) {
            this.likeButton.setOnClickListener(this.likeClickListener);
            this.clapButton.setOnClickListener(this.clapClickListener);
            this.inspireButton.setOnClickListener(this.inspireClickListener);
            this.hugButton.setOnClickListener(this.hugClickListener);
        }

        if ((dirtyFlags & 12) != 0) {
            this.likeCountText.setTextColor(likeCountTextViewGetColorRLikeCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary);
            this.clapCountText.setTextColor(clapCountTextViewGetColorRClapCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary);
            this.inspireCountText.setTextColor(inspireCountTextViewGetColorRInspireCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary);
            this.hugCountText.setTextColor(hugCountTextViewGetColorRHugCountTextViewColorTextColorSecondaryAndroidReactionsPositionDrawableReactionsPositionColorPrimaryColorTextColorSecondary);
            this.shareCountText.setTextColor(reactionsPositionColorTextColorSecondary);
        }

        // Mask 9 covers a new click listener or a full pass. The share button gets the caller's
        // listener directly, so passing null leaves it without a listener.
        if ((dirtyFlags & 9) != 0) {
            this.shareButton.setOnClickListener(clickListener);
        }

    }

    @Override
    public void setViewModel(ItemViewModel itemViewModel) {
        this.viewModel = itemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Example: setPosition(2) after a pass leaves flags at 4. 4 & 12 is non-zero, so the count
        // colours are recomputed; 4 & 8 and 4 & 9 are 0, so no listener is reset.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }

    /**
     * Ids 133, 135 and 154 route to the view model, click listener and position setters; any other
     * id returns false. A null value for 154 throws NullPointerException when the Integer is
     * unboxed for setPosition.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (133 == variableId) {
            setViewModel((ItemViewModel) variable);
        } else if (135 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (154 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, and returning false means no field change
     * here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
