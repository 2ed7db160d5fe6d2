/*
 * Hilt entry point in the fragment component, through which the base error fragment injects a
 * ChatRequestErrorFragment.
 */
package app.chat5;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.home.chatrequests.steps.ChatRequestErrorFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatRequestErrorInjector {
    void injectErrorFragment (ChatRequestErrorFragment fragment);
}
