package app.conversations;

import com.calvavo.home.conversations.ConversationListFragment;

public interface ConversationListFragmentInjector {
  /**
   * Called once per instance from HiltConversationListBaseFragment.injectOnce.
   */
  void injectConversationList(ConversationListFragment fragment);
}
