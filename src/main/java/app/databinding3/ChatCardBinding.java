/*
 * An abstract data binding holding the card's eleven views as final fields and nine nullable
 * variables. The constructor passes the component, root and local field count to ViewDataBinding
 * and stores each view as given. Subclasses implement the eleven setters, which decide how a value
 * reaches the variables and when rebinding happens.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base of the criteria card (list_item_become_mwarrior_criteria), written from FeedbackItemBinding:
 * its views in the order that class passes them, and the nine variables its executeBindings reads.
 */
public abstract class ChatCardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView avatarView;
    public final AppCompatTextView hintView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final CircularProgressIndicator progressIndicator;
    public final AppCompatTextView goodFeedbackCountView;
    public final MaterialCardView itemCard;
    public final TextView footerView;
    public final FrameLayout markerContainer;
    public final View dividerView;

    /**
     * Boxed types, so "not set" (null) differs from false or zero.
     */
    @Nullable
    public Boolean isLiked;
    @Nullable
    public Boolean isPinned;
    @Nullable
    public Boolean isRead;
    @Nullable
    public Integer badgeCount;
    @Nullable
    public String timeText;
    @Nullable
    public Boolean isSent;
    @Nullable
    public String nameText;
    @Nullable
    public Boolean isSelected;
    @Nullable
    public String messageText;

    /**
     * The views are stored exactly as passed, without null checks, in the order listed.
     */
    public ChatCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                           AppCompatImageView avatarView, AppCompatTextView hintView, AppCompatTextView subtitleView,
                           AppCompatTextView titleView, CircularProgressIndicator progressIndicator,
                           AppCompatTextView goodFeedbackCountView, MaterialCardView itemCard, TextView footerView,
                           FrameLayout markerContainer, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.progressIndicator = progressIndicator;
        this.goodFeedbackCountView = goodFeedbackCountView;
        this.itemCard = itemCard;
        this.footerView = footerView;
        this.markerContainer = markerContainer;
        this.dividerView = dividerView;
    }

    /**
     * Each setter is left to the subclass, including how it requests a rebind.
     */
    public abstract void setBadgeCount(@Nullable Integer badgeCount);

    public abstract void setLiked(@Nullable Boolean isLiked);

    public abstract void setMessageText(@Nullable String messageText);

    public abstract void setNameText(@Nullable String nameText);

    public abstract void setPinned(@Nullable Boolean isPinned);

    public abstract void setRead(@Nullable Boolean isRead);

    public abstract void setSelected(@Nullable Boolean isSelected);

    public abstract void setSent(@Nullable Boolean isSent);

    public abstract void setTimeText(@Nullable String timeText);

    /**
     * setTitle and setSubtitle have no field in this class; the subclass decides where their
     * values go.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
