package app.advisor.progress;

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment;

/**
 * The fragment's generated component is cast to this type in injectFragment.
 */
public interface  MwarriorProgressInjector {
    public void injectMwarriorProgressFragment(BecomeMwarriorProgressFragment progressFragment);
}
