/*
 * Entry point on the fragment component that injects an OnboardingDisclaimerFragment;
 * BaseDisclaimerBindingFragment.injectOnce casts the component to it.
 */
package app.onboarding;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.onboarding.OnboardingDisclaimerFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DisclaimerFragmentInjector {
    void injectDisclaimerFragment(OnboardingDisclaimerFragment fragment);
}
