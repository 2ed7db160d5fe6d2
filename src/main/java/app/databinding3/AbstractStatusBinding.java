/*
 * Declares the views and variables that a status-row binding shares: an icon, two text views, four
 * Boolean flags and two strings. The constructor keeps all three views, and subclasses implement
 * the six setters.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for status rows. Variables are nullable Booleans and Strings.
 */
public abstract class AbstractStatusBinding extends ViewDataBinding  {
    /**
     * Takes views the subclass has already resolved and keeps each in its final field; no variable
     * is set here, so all six stay null until a setter runs.
     */
    public AbstractStatusBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView iconView, final AppCompatTextView primaryTextView, final AppCompatTextView secondaryTextView) {
    super (bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    }
    // views
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView primaryTextView;
    @NonNull
    public final AppCompatTextView secondaryTextView;
    // variables
    @Nullable
    public Boolean highlighted;

    public Boolean visible;
    @Nullable
    public Boolean filled;
    @Nullable
    public Boolean completed;
    @Nullable
    public String title;
    @Nullable
    public String subtitle;

    public abstract void setHighlighted(@Nullable final Boolean value);
    public abstract void setFilled(@Nullable final Boolean value);
    public abstract void setCompleted(@Nullable final Boolean value);
    public abstract void setTitle(@Nullable final String value);
    public abstract void setSubtitle(@Nullable final String value);
    public abstract void setVisible(@Nullable final Boolean value);
}
