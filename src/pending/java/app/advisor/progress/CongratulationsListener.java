package app.advisor.progress;

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorCongratulationsFragment;

/**
 * Implementations receive the fragment itself, not its binding or view.
 */
public interface CongratulationsListener {
    void onCongratulationsShown(BecomeMwarriorCongratulationsFragment fragment);
}
