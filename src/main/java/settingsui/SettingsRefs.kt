package settingsui

import app.analytics2.SettingViewState
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot
import app.ui.route.Result

/** Whether the notification settings are being opened (loader shown until their data is in). */
object PhoneSheetToggle : (SettingViewState) -> Boolean {
    override fun invoke(state: SettingViewState): Boolean = state.isPhoneBottomSheetExpanded
}

/** All notification time slots. */
object TimeSlotSelector : (SettingViewState) -> Result<List<NotificationTimeSlot>> {
    override fun invoke(state: SettingViewState) = state.notificationTimeSlots
}

/** The user's saved notification preferences. */
object NotificationPrefSelector : (SettingViewState) -> Result<NotificationPreferences> {
    override fun invoke(state: SettingViewState) = state.selectedNotificationPrefs
}

/** Whether the notification sheet waits to be shown once both are loaded. */
object NotificationPrefUpdater : (SettingViewState) -> Boolean {
    override fun invoke(state: SettingViewState): Boolean = state.isExpanded
}
