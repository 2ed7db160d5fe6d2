/*
 * Posts the user's selected notification time slots together with the enabled flag, snooze minutes
 * and force flag, then records the outcome. collectWithState passes each emitted Result to
 * UserNotificationCollector. The collector logs a failed or success analytics event and stores the
 * result in updateNotificationPrefs.
 */
package app.analytics2

import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot
import com.calvavo.settings.SettingsViewModel

class UserNotificationTimeSlotMutation(
    private val timeSlots: List<NotificationTimeSlot?>?,
    private val viewModel: SettingsViewModel,
    private val isEnabled: Boolean,
    private val snoozeMinutes: Int,
    private val force: Boolean
) {

    suspend operator fun invoke() {
        // Example: slots A (selected), B (not selected) and C (selected) give [A.id, C.id]. A null
        // list yields null, and invoke stops without sending a request. An empty list still posts
        // an empty id list.
        val slotIds = timeSlots?.let {
            timeSlots.filter { it!!.isSelected }.map { it?.id!! }
        }
        slotIds ?: return

        val flow = viewModel.repository.postUserNotificationSnoozeDataAsFlow(
            slotIds,
            isEnabled,
            snoozeMinutes,
            force
        )
        viewModel.collectWithState(flow, UserNotificationCollector(viewModel))
    }

    private class UserNotificationCollector(
        private val viewModel: SettingsViewModel
    ) : (SettingViewState, Result<*>) -> SettingViewState {
        override fun invoke(state: SettingViewState, result: Result<*>): SettingViewState {
            val analyticsLogger = viewModel.analyticsLogger
            val isSuccess = result is Result.Success
            val params = HashMap<String, Any>()
            // Any result that is not Result.Success counts as a failure; only success events add
            // api_executed.
            if (!isSuccess) {
                analyticsLogger.analytics.logEvent("settings__post_user_notification_snoozedata_failed", params)
            } else if (isSuccess) {
                params["api_executed"] = true
                analyticsLogger.analytics.logEvent("settings__post_user_notification_snoozedata_success", params)
            } else {
                analyticsLogger.analytics.logEvent("settings__post_user_notification_snoozedata_error", params)
            }
            // Every result, success or not, becomes updateNotificationPrefs, so the screen can react to
            // failures too.
            @Suppress("UNCHECKED_CAST")
            return state.copy(updateNotificationPrefs = result as Result<Unit>)
        }
    }
}
