package app.channel.posts;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.inspire.InspireFragment;

/**
 * Injects the fields of an {@link InspireFragment}.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    /**
     * Called at most once per fragment, from BindingHiltFragment.injectIfNecessary.
     */
    void inject(InspireFragment fragment);
}
