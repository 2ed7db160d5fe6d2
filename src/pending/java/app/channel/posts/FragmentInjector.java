package app.channel.posts;

import com.calvavo.inspire.InspireFragment;

/**
 * Injects the fields of an {@link InspireFragment}.
 */
public interface FragmentInjector {
    /**
     * Called at most once per fragment, from BindingHiltFragment.injectIfNecessary.
     */
    void inject(InspireFragment fragment);
}
