package app.analytics2;

import com.calvavo.settings.SettingsFragment;

/**
 * The settings fragment's generated component is cast to this in injectFragment.
 */
public interface  SettingsFragmentInjector {
    public void injectSettingsFragment(SettingsFragment settingsFragment);
}
