/*
 * Abstract base binding for a switch row layout that holds an image view, a divider view and a
 * nullable checked flag; SwitchBinding implements setChecked to store the flag and rebind the
 * divider's visibility.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSwitchBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final android.view.View divider;
    // variables
    public Boolean checked;

  public AbstractSwitchBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.appcompat.widget.AppCompatImageView image
    , android.view.View divider
  ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.divider = divider;
    }
    // variable setters
    public abstract void setChecked(@androidx.annotation.Nullable Boolean Checked);
}
