/*
 * Hilt entry point on the fragment component; HiltBindingFragment casts its component to it to
 * inject MantraFragment.
 */
package mantra;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.mantra.MantraFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MantraInjector {
    void inject(MantraFragment mantraFragment);
}
