/*
 * Hilt entry point in the fragment component, used by HiltFragment to inject the members of the
 * notification settings bottom sheet.
 */
package app.analytics2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface  ChatsBottomSheetInjector {
    public void injectBottomSheet(NotificationSettingsBottomSheet bottomSheet);
}
