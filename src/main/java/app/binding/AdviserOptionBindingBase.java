/*
 * Base type for the adviser option layout's binding; both constructors only pass their shared
 * arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdviserOptionBindingBase extends ViewDataBinding {
   public AdviserOptionBindingBase(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public AdviserOptionBindingBase(Object bindingComponent, View root, int localFieldCount, TextView optionText) {
      super(bindingComponent, root, localFieldCount);
   }
}
