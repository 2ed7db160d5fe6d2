/*
 * Entry point on the fragment component that injects an OnboardingValidationFragment;
 * BaseValidationBindingFragment.injectOnce casts the component to it.
 */
package app.onboarding;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.onboarding.OnboardingValidationFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ValidationFragmentInjector {
    void injectValidationFragment(OnboardingValidationFragment onboardingValidationFragment);
}
