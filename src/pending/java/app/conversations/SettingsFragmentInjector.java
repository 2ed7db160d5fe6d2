package app.conversations;

public interface SettingsFragmentInjector {
  /**
   * Called once per instance from HiltBaseFragment.injectOnce.
   */
  void injectSettings(ConversationListFragment2 fragment);
}
