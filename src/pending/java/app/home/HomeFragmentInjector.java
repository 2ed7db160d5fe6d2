package app.home;

import com.calvavo.home.HomeFragment;

/**
 * HiltBindingFragment.inject casts its generated component to this to inject a HomeFragment.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
