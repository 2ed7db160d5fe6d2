package app.onboarding;

import com.calvavo.onboarding.OnboardingContactFragment;

/**
 * Implemented by the component; BaseContactBindingFragment casts to it to inject itself.
 */
public interface ContactFragmentInjector {
    void injectContactFragment(OnboardingContactFragment onboardingContactFragment);
}
