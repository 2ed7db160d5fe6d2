/*
 * Hilt entry point on the fragment component whose single method injects a
 * BecomeMwarriorOptionsFragment; HiltOptionsBindingFragment reaches it by casting its generated
 * component.
 */
package app.advisor.progress;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorOptionsFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BecomeMwarriorOptionsInjector {
    void injectOptions(BecomeMwarriorOptionsFragment becomeMwarriorOptionsFragment);
}
