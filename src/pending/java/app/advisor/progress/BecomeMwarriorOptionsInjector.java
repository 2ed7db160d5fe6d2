package app.advisor.progress;

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorOptionsFragment;

/**
 * Cast from the generated component to inject the options fragment.
 */
public interface BecomeMwarriorOptionsInjector {
    void injectOptions(BecomeMwarriorOptionsFragment becomeMwarriorOptionsFragment);
}
