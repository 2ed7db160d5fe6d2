package app.conversations;

public interface DetailFragmentInjector {
  /**
   * Called once per instance from HiltSettingsBaseFragment.injectOnce.
   */
  void injectDetail(UserConversationsFragment fragment);
}
