/*
 * Declares the sign-up form's binding type. The header binding, terms checkbox, phone input and
 * its layout, two buttons, text views and the proceed container are kept as final fields, along
 * with the OnboardingViewState the layout reads. Subclasses pass every bound view through the
 * constructor and implement setViewModel, which is where the state gets stored and a rebind is
 * requested.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.onboarding.OnboardingViewState;

public abstract class SignupFormBinding extends ViewDataBinding {
  public final HeaderBindingBase headerBinding;

  public final AppCompatCheckBox termsCheckBox;

  public final TextInputEditText phoneInput;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final MaterialButton proceedButton;

  public final MaterialButton secondaryButton;

  public final AppCompatTextView termsTitleView;

  public final TextInputLayout inputLayout;

  public final ConstraintLayout proceedContainer;

  /**
   * State the layout's expressions read; null is allowed, and SignupFormBindingImpl then binds
   * false flags and null texts.
   */
  public OnboardingViewState mViewModel;

  public SignupFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBindingBase headerBinding, AppCompatCheckBox termsCheckBox,
      TextInputEditText phoneInput, AppCompatTextView titleView, AppCompatTextView subtitleView,
      MaterialButton proceedButton, MaterialButton secondaryButton,
      AppCompatTextView termsTitleView, TextInputLayout inputLayout,
      ConstraintLayout proceedContainer, AppCompatTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.termsCheckBox = termsCheckBox;
    this.phoneInput = phoneInput;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.proceedButton = proceedButton;
    this.secondaryButton = secondaryButton;
    this.termsTitleView = termsTitleView;
    this.inputLayout = inputLayout;
    this.proceedContainer = proceedContainer;
  }

  /**
   * The way to change the state; SignupFormBindingImpl stores it, marks dirty bit 0x2 and
   * schedules a rebind.
   */
  public abstract void setViewModel(OnboardingViewState viewModel);
}
