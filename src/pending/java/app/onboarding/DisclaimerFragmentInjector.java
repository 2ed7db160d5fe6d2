package app.onboarding;

import com.calvavo.onboarding.OnboardingDisclaimerFragment;

/**
 * Implemented by the component; BaseDisclaimerBindingFragment casts to it to inject itself.
 */
public interface DisclaimerFragmentInjector {
    void injectDisclaimerFragment(OnboardingDisclaimerFragment fragment);
}
