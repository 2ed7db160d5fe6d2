package app.analytics2;

/**
 * The sheet's generated component is cast to this in injectFragment.
 */
public interface  ChatsBottomSheetInjector {
    public void injectBottomSheet(NotificationSettingsBottomSheet bottomSheet);
}
