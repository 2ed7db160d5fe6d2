/*
 * Declares the binding for the item_extend_session_duration layout: one text view plus text and
 * visible variables, set through abstract setters that TextViewBindingImpl implements. inflate
 * builds that layout's binding and casts it to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class TextViewBinding extends ViewDataBinding {
  public static final int NO_ID;

  static {
    NO_ID = 0;
  }

  public final TextView textView;
  // fields
  public String text;
  /**
   * TextViewBindingImpl uses visible to choose the text colour and background, not to change the
   * view's visibility.
   */
  public Boolean visible;

  public TextViewBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setVisible(Boolean value);

  public abstract void setText(String value);

    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_extend_session_duration, root, attachToRoot);
    }
}
