/*
 * Abstract data-binding base for a layout with two AppCompatTextViews, holding the bound title,
 * label and enabled values for subclasses to render. Subclasses implement the three setters to
 * store a value, mark it dirty and request a rebind, as ToggleBinding does.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    // variables
    public String title;
    public String label;
    /**
     * Written by setVisible in ToggleBinding, not by a setter named after it.
     */
    public Boolean enabled;

    public AbstractLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setTitle(@Nullable String title);
}
