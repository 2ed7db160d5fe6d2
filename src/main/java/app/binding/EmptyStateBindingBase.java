/*
 * Abstract data-binding base for an empty-state layout; its constructor receives the line,
 * description and title views but forwards only the component, root and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBindingBase extends ViewDataBinding {

  public
  EmptyStateBindingBase(Object bindingComponent, View root,
    int localFieldCount, View linerView, AppCompatTextView descriptionView,
    AppCompatTextView titleView) {
    super(bindingComponent, root, localFieldCount);
  }
}
