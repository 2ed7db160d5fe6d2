/*
 * Abstract data-binding holder for a card layout. It keeps final references to the card, its icon
 * and its text view, plus the bindable text value, and leaves setText to the subclass, which
 * decides how a new value reaches the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AdvCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView textView;

  @Bindable
  public String mText;

  public AdvCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAdvPoint, MaterialCardView val, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = ivAdvPoint;
    this.card = val;
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);
}
