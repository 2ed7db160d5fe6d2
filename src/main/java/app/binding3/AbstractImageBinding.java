/*
 * Abstract base binding for a layout built around one image view; only the component, root and
 * field count reach ViewDataBinding.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

  public AbstractImageBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.appcompat.widget.AppCompatImageView image
  ) {
        super(bindingComponent, root, localFieldCount);
    }
}
