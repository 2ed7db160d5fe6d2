/*
 * Declares the abstract binding for a sent chat message row. It stores the row's images, content
 * layout and text views, and holds the current view state in item. MediaItemBindingImpl's
 * setViewState stores the state there and flags a rebind. The constraint layout passed to the
 * constructor is not kept.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.actions.SentChatMessageItem;

public abstract class MediaItemBinding extends ViewDataBinding {
    public final AppCompatImageView primaryImage;
    public final AppCompatImageView secondaryImage;
    public final LinearLayout contentLayout;
    public final AppCompatImageView badgeImage;
    public final TextView titleView;
    public final TextView detailView;

    /**
     * Public and writable: assigning it directly sets no dirty bit, so the views pick it up only
     * on a later pass that has bit 1 or 2 pending.
     */
    public SentChatMessageItem.SentMessageViewState item;

    public MediaItemBinding(Object component, View view, int localFieldCount, ConstraintLayout constraintLayout, AppCompatImageView primaryImage, AppCompatImageView secondaryImage, LinearLayout linearLayout, AppCompatImageView imageView, TextView textView, TextView detailView) {
        super(component, view, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.contentLayout = linearLayout;
        this.badgeImage = imageView;
        this.titleView = textView;
        this.detailView = detailView;
    }

    public abstract void setViewState(SentChatMessageItem.SentMessageViewState state);

    /** The sent message's state, as the row reads it back (setViewState stores it in item). */
    public SentChatMessageItem.SentMessageViewState getViewState() {
        return item;
    }
}
