/*
 * Entry point on the fragment component that injects an OnboardingIntroFragment;
 * BaseIntroBindingFragment.injectOnce casts the component to it.
 */
package app.onboarding;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.onboarding.OnboardingIntroFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface IntroFragmentInjector {
    void injectIntroFragment(OnboardingIntroFragment fragment);
}
