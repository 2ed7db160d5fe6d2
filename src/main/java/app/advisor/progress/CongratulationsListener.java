/*
 * Declares a Hilt entry point in the fragment component, exposing one callback that receives the
 * congratulations fragment.
 */
package app.advisor.progress;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorCongratulationsFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CongratulationsListener {
    void onCongratulationsShown(BecomeMwarriorCongratulationsFragment fragment);
}
