/*
 * Hilt entry point in the fragment component that injects members into a HomeFragment instance.
 */
package app.home;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.home.HomeFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
