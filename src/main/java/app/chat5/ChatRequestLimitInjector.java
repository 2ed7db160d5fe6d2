/*
 * Hilt entry point installed in the fragment component that performs field injection into the
 * ChatRequestLimitFragment it receives.
 */
package app.chat5;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.home.chatrequests.steps.ChatRequestLimitFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatRequestLimitInjector {
    void injectLimitFragment (ChatRequestLimitFragment fragment);
}
