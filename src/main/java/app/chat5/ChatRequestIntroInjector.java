/*
 * Hilt entry point in the fragment component, through which the base intro fragment injects a
 * ChatRequestIntroFragment.
 */
package app.chat5;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatRequestIntroInjector {
    void injectIntroFragment (ChatRequestIntroFragment fragment);
}
