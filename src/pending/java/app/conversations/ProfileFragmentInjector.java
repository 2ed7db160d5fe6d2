package app.conversations;

public interface ProfileFragmentInjector {
  /**
   * Called once per instance from HiltProfileBaseFragment.injectOnce.
   */
  void injectProfile(ConversationListFragment3 fragment);
}
