/*
 * Declares the data binding for a card layout. The constructor first passes the binding component,
 * root view and local field count to ViewDataBinding, then keeps five of the given views in final
 * fields. Three nullable String variables have abstract setters, so a concrete subclass decides
 * how each value is stored and bound.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardBinding extends ViewDataBinding {
  public String footer;

  public String title;

  public String subtitle;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialButton icon;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView actionButton,
      AppCompatImageView arrow, LinearLayoutCompat footer, MaterialButton icon,
      AppCompatImageView iconStart, AppCompatTextView subtitleView, AppCompatTextView titleView) {
    // The superclass call must come first in a Java constructor, and the view fields are final, so
    // this is the only place they can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.arrow = arrow;
    this.icon = icon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setFooter(@Nullable String footer);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
