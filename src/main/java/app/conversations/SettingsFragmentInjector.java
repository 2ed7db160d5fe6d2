/*
 * Fragment-component entry point that injects a ConversationListFragment2, used by
 * HiltBaseFragment on first attach.
 */
package app.conversations;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsFragmentInjector {
  void injectSettings(ConversationListFragment2 fragment);
}
