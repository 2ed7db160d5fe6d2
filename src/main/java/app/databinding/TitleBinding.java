/*
 * Abstract base binding for a title layout that keeps only the titleView text view as a public
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public TitleBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView titleView,
            AppCompatImageView titleIcon,
            AppCompatTextView titleText) {
        // The local field count goes straight to ViewDataBinding; EmptyPostTitleBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
