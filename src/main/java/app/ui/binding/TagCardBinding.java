/*
 * Abstract binding for a tag card that exposes the card view and its text view, with no bindable
 * values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TagCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView textView;

  public TagCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.textView = textView;
  }
}
