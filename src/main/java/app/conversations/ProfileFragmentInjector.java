/*
 * Fragment-component entry point that injects a ConversationListFragment3, used by
 * HiltProfileBaseFragment on first attach.
 */
package app.conversations;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFragmentInjector {
  void injectProfile(ConversationListFragment3 fragment);
}
