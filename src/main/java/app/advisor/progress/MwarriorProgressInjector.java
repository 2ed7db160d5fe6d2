/*
 * Hilt entry point installed in the fragment component. The Hilt fragment base casts its generated
 * component to this type and calls the method to inject the progress fragment's members.
 */
package app.advisor.progress;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface  MwarriorProgressInjector {
    public void injectMwarriorProgressFragment(BecomeMwarriorProgressFragment progressFragment);
}
