/*
 * Loads notification time slots into the settings state. A cold flow runs the slots coroutine
 * against the repository, and CollectedStateReducer folds each emission into state.
 */
package app.analytics2

import app.user2.NotificationSlotsCoroutine
import app.user2.UserDataSource
import com.calvavo.settings.SettingsViewModel
import kotlinx.coroutines.flow.flow

internal suspend fun SettingsViewModel.fetchNotificationPreferencesSlots() {
    val flow = flow { NotificationSlotsCoroutine(repository as UserDataSource)(this) }
    collectWithState(flow, CollectedStateReducer)
}
