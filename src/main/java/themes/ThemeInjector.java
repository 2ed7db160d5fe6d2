/*
 * Fragment-component entry point that BaseThemeFragment casts its component to, to inject
 * BackgroundThemeFragment once.
 */
package themes;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.theme.BackgroundThemeFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ThemeInjector {
    void inject(BackgroundThemeFragment backgroundThemeFragment);
}
