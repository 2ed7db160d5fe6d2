/*
 * Abstract binding for a screen with a seek bar, a recycler view, title and subtitle texts, back
 * and alert icons and an action button, with bindable progress and label values. The constructor
 * keeps seven of the passed views in public final fields. The getters return the values last
 * stored by the setters, which the subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ProgressSliderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatSeekBar slider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Boxed, so it may be null; the subclass unboxes null to 0 before applying it to the slider.
   */
  @Bindable
  public Integer mProgress;

  @Bindable
  public String mLabel;

  /**
   * Parameter order must match the casts in the subclass, which pass the views by bindings-array
   * index.
   */
  public ProgressSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView alertIcon, AppCompatImageView backIcon, AppCompatTextView barTitle,
      ConstraintLayout barView, MaterialButton understandBtn, AppCompatSeekBar pSlider,
      RecyclerView recyclerView, AppCompatImageView trophy, AppCompatTextView tvStepsTitle,
      AppCompatTextView tvTitle, ConstraintLayout upperView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertIcon = alertIcon;
    this.backIcon = backIcon;
    this.actionButton = understandBtn;
    this.slider = pSlider;
    this.recyclerView = recyclerView;
    // titleView comes from tvStepsTitle and subtitleView from tvTitle, so the names of the
    // arguments and the fields do not line up one to one.
    this.titleView = tvStepsTitle;
    this.subtitleView = tvTitle;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setProgress(@Nullable Integer progress);

    /**
     * Returns the stored value, which may differ from what the view shows until bindings have
     * executed.
     */
    public String getLabel() {
        return mLabel;
    }

    public Integer getProgress() {
        return mProgress;
    }
}
