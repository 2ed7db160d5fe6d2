/*
 * Entry point on the fragment component that injects an OnboardingContactFragment;
 * BaseContactBindingFragment.injectOnce casts the component to it.
 */
package app.onboarding;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.onboarding.OnboardingContactFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactFragmentInjector {
    void injectContactFragment(OnboardingContactFragment onboardingContactFragment);
}
