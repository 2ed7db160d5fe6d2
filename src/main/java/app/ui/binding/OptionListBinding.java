/*
 * Abstract binding for an option-list screen: a back icon, an included loader binding, a recycler
 * view, header and body text views and an action button, plus bindable header and body strings.
 * The subclass implements the two setters and decides when the values reach the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.databinding3.LoaderBinding3;

public abstract class OptionListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LoaderBinding3 loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView headerView;

  @NonNull
  public final AppCompatTextView bodyView;

  @NonNull
  public final MaterialButton actionButton;

  @Bindable
  public String mHeader;

  @Bindable
  public String mBody;

  public OptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, LoaderBinding3 loader, ConstraintLayout lowerView,
      RecyclerView recyclerView, AppCompatTextView headerText, AppCompatTextView tvOptionHeader,
      AppCompatTextView bodyText, MaterialButton understandBtn, ConstraintLayout upperView,
      AppCompatImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.loader = loader;
    this.recyclerView = recyclerView;
    // headerView takes the headerText argument, not tvOptionHeader; the subclass passes index 2
    // here and index 8 as tvOptionHeader.
    this.headerView = headerText;
    // bodyView takes the bodyText argument, which the subclass supplies from index 1.
    this.bodyView = bodyText;
    this.actionButton = understandBtn;
  }

  /**
   * In the subclass this only stores the value and schedules a rebind; the text view changes when
   * bindings execute.
   */
  public abstract void setBody(@Nullable String body);

  public abstract void setHeader(@Nullable String header);
}
