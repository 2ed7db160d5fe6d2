package app.onboarding;

import com.calvavo.onboarding.OnboardingValidationFragment;

/**
 * Implemented by the component; BaseValidationBindingFragment casts to it to inject itself.
 */
public interface ValidationFragmentInjector {
    void injectValidationFragment(OnboardingValidationFragment onboardingValidationFragment);
}
