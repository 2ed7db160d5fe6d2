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

  /** The issue chip (item_user_issue) inflated on its own, as the issues list adds it. */
  public static FeedbackTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.calvavo.R.layout.item_user_issue, root, attachToRoot);
  }

  /** The chip's text, under the name the issues list gives it. */
  public String getTitle() {
    return mCaption;
  }

  public void setTitle(String title) {
    setCaption(title);
  }

  /** Whether the chip is picked (drawn highlighted), under the name the issues list gives it. */
  public Boolean isSelected() {
    return mEnabled;
  }

  public void setSelected(Boolean selected) {
    setEnabled(selected);
  }

  public TextView getTitleText() {
    return textView;
  }
}
