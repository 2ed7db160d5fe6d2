package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for the profile action views. It has no dirty flags and no binding step.
 */
public final class ProfileActionsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AppCompatEditText emailInput;

  public final AppCompatButton submitButton;

  public final AppCompatEditText passwordInput;

  /**
   * Only the root, the two inputs and the button are kept. The labels, title, icon and footer are
   * accepted but not stored.
   */
  public ProfileActionsBinding(
      ConstraintLayout rootView,
      AppCompatEditText emailInput,
      AppCompatTextView emailLabel,
      AppCompatButton submitButton,
      AppCompatTextView passwordLabel,
      AppCompatTextView titleText,
      AppCompatImageView iconView,
      AppCompatEditText passwordInput,
      AppCompatTextView footerText) {
    this.rootView = rootView;
    this.emailInput = emailInput;

    this.submitButton = submitButton;

    this.passwordInput = passwordInput;

  }

  /** Returns the root view of the binding. */
  @Override
  public View getRoot() {
    return rootView;
  }
}
