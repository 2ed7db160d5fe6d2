/*
 * Hilt entry point on the fragment component that injects fields into a ProfileFragment.
 */
package app.home.profile;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.home.profile.ProfileFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFragmentInjector {
   void inject(ProfileFragment fragment);
}
