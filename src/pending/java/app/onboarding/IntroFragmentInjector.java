package app.onboarding;

import com.calvavo.onboarding.OnboardingIntroFragment;

/**
 * Implemented by the component; BaseIntroBindingFragment casts to it to inject itself.
 */
public interface IntroFragmentInjector {
    void injectIntroFragment(OnboardingIntroFragment fragment);
}
