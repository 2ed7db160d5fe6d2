/*
 * Exposes the text view of a loader layout and the text variable that
 * LoaderTextBindingImpl.setText fills.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoaderTextBinding extends ViewDataBinding {
  public final AppCompatTextView textView;
  // fields
  public String text;

  public LoaderTextBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final ProgressBar loader,
      final AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(String value);
}
