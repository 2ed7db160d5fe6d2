/*
 * Declares a binding type for a progress screen whose header binding, message view, progress bar
 * and two text views are kept as final fields, along with the OnboardingViewState its layout
 * reads. Subclasses supply the views through the constructor and implement setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewState;

public abstract class ProgressDialogBinding extends ViewDataBinding {
  public final HeaderBindingBase headerBinding;

  public final AppCompatTextView messageView;

  public final ProgressBar progressBar;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  /**
   * Field for the layout's state; it stays null until a subclass stores one.
   */
  public OnboardingViewState mViewModel;

  public ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBindingBase headerBinding, AppCompatTextView messageTitle, AppCompatTextView
       messageView, ProgressBar progressBar, AppCompatImageView
                                          progressBarTextView, AppCompatImageView imageView,
                                  AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Entry point for handing the screen its state; each subclass decides how it stores it and
   * triggers a rebind.
   */
  public abstract void setViewModel(OnboardingViewState viewModel);
}
