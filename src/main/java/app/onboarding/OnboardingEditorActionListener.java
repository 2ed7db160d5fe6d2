/*
 * Handles keyboard actions for two onboarding input screens, picking the branch by the int type
 * and casting the two Object slots to match. Type 0 submits the contact form on the done action.
 * Any other type serves the one-time code screen: it creates the user when the submit button is
 * enabled and otherwise shows and reports an invalid-code error. Every path returns false, so the
 * action is never consumed.
 */
package app.onboarding;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding2.OtpBindingBase;
import app.databinding2.SignupFormBinding;
import com.calvavo.R;
import com.calvavo.onboarding.OnboardingContactFragment;
import com.calvavo.onboarding.OnboardingValidationFragment;
import com.calvavo.onboarding.OnboardingViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OnboardingEditorActionListener implements TextView.OnEditorActionListener {

  /**
   * 0 expects the contact fragment first and its binding second; any other value expects the code
   * binding first and the fragment second, the reverse order.
   */
  public final int type;
  public final Object first;
  public final Object second;

  public OnboardingEditorActionListener(Object first, Object second, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override // android.widget.TextView.OnEditorActionListener
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    int type = this.type;
    Object first = this.first;
    Object second = this.second;
    switch (type) {
      case 0:
        OnboardingContactFragment contactFragment = (OnboardingContactFragment) first;
        SignupFormBinding contactBinding = (SignupFormBinding) second;
        int contactFlags = OnboardingContactFragment.defaultFlags;
        Intrinsics.checkNotNullParameter(contactFragment, "this$0");
        Intrinsics.checkNotNullParameter(contactBinding, "$this_setClickListeners");
        // 6 is the "done" IME action.
        if (actionId == 6) {
          // The proceed button's label goes to the view model together with the fragment, the same
          // data a tap on the button would use.
          contactFragment.getViewModel().onSubmit(contactBinding.proceedButton.getText().toString(), contactFragment);
        }
        // Returning false leaves the event unconsumed, so the TextView's own handling of the
        // action still runs.
        return false;
      default:
        OtpBindingBase otpBinding = (OtpBindingBase) first;
        OnboardingValidationFragment validationFragment = (OnboardingValidationFragment) second;
        int validationDefault = OnboardingValidationFragment.defaultValue;
        Intrinsics.checkNotNullParameter(otpBinding, "$this_setClickListeners");
        Intrinsics.checkNotNullParameter(validationFragment, "this$0");
        // 5 and 6 are the "next" and "done" IME actions.
        if (actionId == 5 || actionId == 6) {
          // The submit button's enabled state serves as the validity check for the entered code,
          // so the keyboard cannot create a user when a tap would be blocked.
          if (otpBinding.submitButton.isEnabled()) {
            OnboardingViewModel viewModel = validationFragment.getViewModel();
            String btnText = otpBinding.submitButton.getText().toString();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(btnText, "btnText");
            viewModel.dispatch(new CreateUserDispatcher(viewModel, btnText));
          } else {
            String string = validationFragment.getString(R.string.err_invalid_otp);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.err_invalid_otp)");
            // Duration 0 is Toast.LENGTH_SHORT; the same message is then reported as an app error
            // through the analytics logger.
            Toast.makeText(validationFragment.requireContext(), string, 0).show();
            validationFragment.getAnalyticsLogger().reportAppError(null, string, null, true);
          }
        }
        return false;
    }
  }
}
