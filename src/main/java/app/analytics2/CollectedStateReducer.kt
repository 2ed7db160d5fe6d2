/*
 * Stores a notification time-slot result, whatever its status, in the settings state; it serves as
 * the reducer when the slots flow is collected.
 */
package app.analytics2

import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot

internal object CollectedStateReducer : (SettingViewState, Result<List<NotificationTimeSlot>>) -> SettingViewState {
    override fun invoke(currentState: SettingViewState, result: Result<List<NotificationTimeSlot>>): SettingViewState {
        return currentState.copy(
            notificationTimeSlots = result
        )
    }
}
