/*
 * Base binding for the empty-post text layout that keeps the subtitle and title text views as
 * public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyPostTextBinding extends ViewDataBinding {

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public EmptyPostTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView subtitleView,
            AppCompatImageView titleIcon,
            AppCompatTextView titleView) {
        // Passes the local field count straight to ViewDataBinding; the subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
