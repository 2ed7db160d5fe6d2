package mantra;

import com.calvavo.profile.mantra.MantraFragment;

/**
 * The generated component is cast to this type in injectIfNeeded.
 */
public interface MantraInjector {
    void inject(MantraFragment mantraFragment);
}
