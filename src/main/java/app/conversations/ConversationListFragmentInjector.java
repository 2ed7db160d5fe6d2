/*
 * Hilt entry point on the fragment component that injects a ConversationListFragment;
 * HiltConversationListBaseFragment calls it once, on first attach.
 */
package app.conversations;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.home.conversations.ConversationListFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ConversationListFragmentInjector {
  void injectConversationList(ConversationListFragment fragment);
}
