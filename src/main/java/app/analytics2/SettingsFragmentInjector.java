/*
 * Hilt entry point in the fragment component; HiltBindingSettingsFragment casts its component to
 * it to inject the settings fragment's members.
 */
package app.analytics2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.settings.SettingsFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface  SettingsFragmentInjector {
    public void injectSettingsFragment(SettingsFragment settingsFragment);
}
