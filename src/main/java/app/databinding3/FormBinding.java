/*
 * Declares the data binding for a form layout with a title, subtitle, icon, text input and
 * positive and negative buttons. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and keeps six views in final fields. Six nullable variables, five
 * CharSequence texts and a Boolean enabled flag, are declared with abstract setters, so a concrete
 * subclass decides how each value reaches the views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormBinding extends ViewDataBinding {
  public CharSequence message;

  public CharSequence label;

  public CharSequence hint;

  /**
   * Boxed Boolean rather than boolean, so it can hold null as well as true and false, and it stays
   * null until something assigns it.
   */
  public Boolean enabled;

  public CharSequence helperText;

  public CharSequence errorText;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView titleView;

  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNegative, AppCompatButton btnPositive, TextInputEditText inputField,
      Guideline guideline, ShapeableImageView icon, MaterialTextView subtitleView,
      MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.inputField = inputField;
    this.icon = icon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setMessage(@Nullable CharSequence message);

  public abstract void setLabel(@Nullable CharSequence label);

  public abstract void setHint(@Nullable CharSequence hint);

  public abstract void setHelperText(@Nullable CharSequence helperText);

  public abstract void setErrorText(@Nullable CharSequence errorText);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
