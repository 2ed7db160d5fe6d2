/*
 * Abstract base for a data binding that drives a layout with an action button and three text views
 * from four nullable String variables. The constructor hands the binding component, root and
 * observed field count to ViewDataBinding and keeps the view references. Concrete subclasses
 * implement the four setters and turn each stored value into view updates when the binding next
 * rebinds.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractActionBinding extends ViewDataBinding  {
    /**
     * PremiumMinBinding passes views here that it has cast from the array its mapBindings call
     * returns.
     */
    public AbstractActionBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialButton actionButton, final AppCompatImageView iconView, final AppCompatTextView titleView, final AppCompatTextView buttonTextView, final AppCompatTextView subtitleView) {
    super (bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.buttonTextView = buttonTextView;
    this.subtitleView = subtitleView;
    }
    // views
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView buttonTextView;
    @NonNull
    public final AppCompatTextView subtitleView;
    // variables
    @Nullable
    public String title;
    @Nullable
    public String subtitle;
    @Nullable
    public String buttonText;
    @Nullable
    public String caption;

    public abstract void setTitle(@Nullable final String value);
    public abstract void setSubtitle(@Nullable final String value);
    public abstract void setCaption(@Nullable final String value);
    public abstract void setButtonText(@Nullable final String value);
}
