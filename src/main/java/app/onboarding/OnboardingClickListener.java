/*
 * Click handler shared by two onboarding screens. The int type picks the branch and decides how
 * the three Object slots are cast. Type 0 handles the disclaimer continue button, using the view
 * state, the disclaimer fragment and its binding. Any other value handles the intro screen, using
 * the intro fragment, its binding and an animator. Callers must fill the slots in the order each
 * branch expects, or the casts throw ClassCastException.
 */
package app.onboarding;

import android.animation.ObjectAnimator;
import android.view.View;

import app.view.FragmentExtKt;
import app.databinding2.DisclaimerBindingBase;
import app.databinding2.ProgressDialogBinding;
import com.calvavo.R;
import com.calvavo.onboarding.OnboardingDisclaimerFragment;
import com.calvavo.onboarding.OnboardingIntroFragment;
import com.calvavo.onboarding.OnboardingViewModel;
import app.navigation.destinations.HomeOrOnboardingIntroDestination;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OnboardingClickListener implements View.OnClickListener {
  /**
   * 0 selects the disclaimer branch; every other value falls through to the intro branch.
   */
  public final int type;
  /**
   * Slot contents depend on type: for 0 it holds the view state, otherwise the intro fragment.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public OnboardingClickListener(Object first, Object second, Object third, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        OnboardingViewState state = (OnboardingViewState) this.first;
        OnboardingDisclaimerFragment onboardingDisclaimerFragment = (OnboardingDisclaimerFragment) this.second;
        DisclaimerBindingBase disclaimerBinding = (DisclaimerBindingBase) this.third;
        int disclaimerDefault = OnboardingDisclaimerFragment.defaultValue;
        // These throw on a null slot before any navigation, dispatch or logging happens.
        Intrinsics.checkNotNullParameter(state, "$state");
        Intrinsics.checkNotNullParameter(onboardingDisclaimerFragment, "this$0");
        Intrinsics.checkNotNullParameter(disclaimerBinding, "$this_setClickListeners");
        // With phone-number login enabled, the fragment navigates at once from the disclaimer
        // destination and clears loading itself; otherwise the age confirmation step goes to the
        // view model as a dispatched action.
        if (state.isPhoneNumberLoginEnabled) {
          FragmentExtKt.navigateWithId(onboardingDisclaimerFragment, new HomeOrOnboardingIntroDestination(0), R.id.onboardingDisclaimerFragment, null);
          onboardingDisclaimerFragment.getViewModel().reduce(ClearLoadingReducer.INSTANCE);
          // The click is logged with the button's current label, the source and target screen
          // keys, and the login flag.
          onboardingDisclaimerFragment.getAnalyticsLogger().trackPrimaryCtaClicked(disclaimerBinding.continueButton.getText().toString(), "app.onboarding.disclaimer", "app.home", false, state.isPhoneNumberLoginEnabled, null);
        } else {
          OnboardingViewModel viewModel = onboardingDisclaimerFragment.getViewModel();
          // The label is read at click time, so the dispatched action carries the text the user
          // actually saw.
          String btnText = disclaimerBinding.continueButton.getText().toString();
          Objects.requireNonNull(viewModel);
          Intrinsics.checkNotNullParameter(btnText, "btnText");
          viewModel.dispatch(new ContactAgeConfirmHandler(onboardingDisclaimerFragment, viewModel, btnText));
        }
        return;
      default:
        OnboardingIntroFragment introFragment = (OnboardingIntroFragment) this.first;
        ProgressDialogBinding introBinding = (ProgressDialogBinding) this.second;
        ObjectAnimator objectAnimator = (ObjectAnimator) this.third;
        int introDefault = OnboardingIntroFragment.defaultValue;
        Intrinsics.checkNotNullParameter(introFragment, "this$0");
        Intrinsics.checkNotNullParameter(introBinding, "$this_onBindingCreated");
        Intrinsics.checkNotNullParameter(objectAnimator, "$objectAnimator");
        // The next screen is requested first, then the animator is cancelled so the running
        // animation does not carry on after leaving.
        introFragment.proceedToNextScreen(introBinding);
        objectAnimator.cancel();
        return;
    }
  }
}
