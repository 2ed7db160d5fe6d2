/*
 * Abstract data-binding base for a detail row layout. It keeps references to the icon, title,
 * subtitle, hint and footer text views, the action button, the container and the divider. It also
 * holds public fields for the texts, five visibility Booleans and a click listener. Concrete
 * subclasses implement each setter to store its value and refresh the matching view; this class
 * only assigns the final view fields, once, in its constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final ConstraintLayout container;
    public final AppCompatButton actionButton;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView hintView;
    public final TextView footerView;
    /**
     * Typed as plain View, so any view type from the layout fits.
     */
    public final View dividerView;
    // variables
    public String subtitle;
    public String title;
    public String hint;
    public String footer;
    public String buttonText;
    public Boolean showIcon;
    public Boolean showAction;
    public Boolean showHint;
    public Boolean showDivider;
    public Boolean showButton;
    public View.OnClickListener clickListener;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView titleView, ConstraintLayout container, AppCompatButton actionButton, AppCompatTextView subtitleView, AppCompatTextView hintView, TextView footerView, FrameLayout actionContainer, View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.footerView = footerView;
        this.dividerView = dividerView;
    }


    public abstract void setShowIcon(@Nullable Boolean showIcon);

    public abstract void setShowButton(@Nullable Boolean showButton);

    public abstract void setShowHint(@Nullable Boolean showHint);

    public abstract void setShowDivider(@Nullable Boolean showDivider);

    public abstract void setShowAction(@Nullable Boolean showAction);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setButtonText(@Nullable String buttonText);

    public abstract void setHint(@Nullable String hint);

    public abstract void setFooter(@Nullable String footer);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
