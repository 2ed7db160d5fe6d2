/*
 * Abstract binding for a steps screen with an action button, an icon and a recycler view, and a
 * bindable title string that the subclass applies to the view.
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

public abstract class StepsListBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public String mTitle;

  /**
   * Parameter order must match the casts in the subclass; only three of the views are kept.
   */
  public StepsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatTextView barTitle, ConstraintLayout barView,
      ConstraintLayout lowerView, RecyclerView recyclerView, AppCompatImageView trophy,
      AppCompatTextView tvStepsTitle, AppCompatTextView tvTitle, AppCompatTextView tvTitleLowerView,
      MaterialButton understandBtn, ConstraintLayout upperView) {
    super(_bindingComponent, _root, _localFieldCount);
    // iconView takes the backIcon argument, and actionButton takes understandBtn.
    this.iconView = backIcon;
    this.recyclerView = recyclerView;
    this.actionButton = understandBtn;
  }

  /**
   * The subclass shows the title as the action button's text.
   */
  public abstract void setTitle(@Nullable String title);
}
