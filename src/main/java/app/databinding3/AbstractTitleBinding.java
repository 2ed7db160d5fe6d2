/*
 * Abstract base for a binding that exposes one title text view and has no variables; the
 * constructor forwards the binding component, root and field count and keeps the view.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding  {
    public AbstractTitleBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatTextView titleView) {
    super (bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    }
    // views
    @NonNull
    public final AppCompatTextView titleView;
}
