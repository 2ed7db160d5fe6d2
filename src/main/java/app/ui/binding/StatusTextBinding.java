/*
 * Abstract binding for a single text item with a bindable label and a selected flag. The static
 * inflate helpers create it from a fixed layout through DataBindingUtil. The getters return the
 * values last stored by the subclass setters, not what is on screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class StatusTextBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final TextView textView;

  @Bindable
  public String mLabel;

  /**
   * Boxed and nullable; when bindings run, a null value is treated as not selected.
   */
  @Bindable
  public Boolean mSelected;

  public StatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = tv;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setLabel(@Nullable String label);

    public static StatusTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_issue, root, attachToRoot);
    }

    /**
     * Inflates without a parent and without attaching; the caller adds the root view itself.
     */
    public static StatusTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public String getLabel() {
        return mLabel;
    }

    public Boolean isSelected() {
        return mSelected;
    }
}
