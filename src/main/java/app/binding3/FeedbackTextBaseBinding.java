package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a binding over one TextView. Subclasses own the dirty flags and implement the setters
 * that fill mCaption and mEnabled.
 */
public abstract class FeedbackTextBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;
  public final TextView textView;
  public String mCaption;
  public Boolean mEnabled;

  public FeedbackTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
  public abstract void setEnabled(Boolean enabled);
  public abstract void setCaption(String caption);
}
