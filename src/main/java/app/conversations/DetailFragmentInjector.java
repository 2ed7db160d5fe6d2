/*
 * Fragment-component entry point that injects a UserConversationsFragment, used by
 * HiltSettingsBaseFragment on first attach.
 */
package app.conversations;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailFragmentInjector {
  void injectDetail(UserConversationsFragment fragment);
}
