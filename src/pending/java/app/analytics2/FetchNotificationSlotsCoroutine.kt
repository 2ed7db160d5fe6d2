package app.analytics2

import app.user2.NotificationSlotsCoroutine
import app.user2.UserDataSource
import com.calvavo.settings.SettingsViewModel
import xi.h0_2

/**
 * Assumes repository implements UserDataSource; any other type makes the cast throw
 * ClassCastException.
 */
internal suspend fun SettingsViewModel.fetchNotificationPreferencesSlots() {
    val flow = h0_2(NotificationSlotsCoroutine(repository as UserDataSource))
    // Each result the flow yields is folded into the view state by CollectedStateReducer.
    collectWithState(flow, CollectedStateReducer)
}
