/*
 * Abstract base for a criteria row binding that exposes a button, a content RelativeLayout, and
 * title and subtitle text views. Its variables are nullable Boolean flags, a title string and an
 * int progress, and subclasses implement the five abstract setters. The four concrete setters let
 * a layout set these variables under other attribute names: each passes its value unchanged to one
 * abstract setter, so the subclass's behaviour for that setter also applies to the alias.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractCriteriaBinding extends ViewDataBinding  {
    public AbstractCriteriaBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialButton actionButton, final ShapeableImageView iconView, final LinearLayoutCompat layoutCompat, final RelativeLayout contentLayout, final AppCompatTextView labelView, final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
    super (bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    }
    // views
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    // variables
    @Nullable
    public Boolean highlighted;
    @Nullable
    public String title;
    @Nullable
    public Boolean completed;
    @Nullable
    public Boolean expanded;

    public abstract void setExpanded(@Nullable final Boolean value);
    public abstract void setTitle(@Nullable final String value);
    public abstract void setHighlighted(@Nullable final Boolean value);
    public abstract void setProgress(final int value);
    public abstract void setCompleted(@Nullable final Boolean value);

    // The names the chat request intro binding sets this include by.
    public void setBalanceInfo(final int value) {
        // The balance info becomes the progress value as is, with no conversion or range check
        // here.
        setProgress(value);
    }

    public void setBalance(@Nullable final String value) {
        // A null balance reaches setTitle as null.
        setTitle(value);
    }

    public void setPremiumState(@Nullable final Boolean value) {
        // The premium state drives the completed flag, and null is passed through.
        setCompleted(value);
    }

    public void setEnabledState(@Nullable final Boolean value) {
        // The enabled state drives the highlighted flag.
        setHighlighted(value);
    }
}
