/*
 * When shouldSave is true, turns loaded notification preferences and time slots into a preference
 * bottom sheet. A failed preferences load is dispatched as an error and logged. A successful one
 * marks matching slots as selected, opens the sheet, logs the result and collapses the view state.
 * Nothing happens when shouldSave is false, when the preferences are neither Success nor Failure,
 * or when the time slots are not a Success.
 */
package app.fragment

import app.analytics2.NotificationSettingsBottomSheet as SnoozePreferenceBottomSheet
import app.adapter.PaymentInputAdapter
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot
import app.ui.route.Result
import com.calvavo.home.notification.NotificationsFragment

class SavePreferencesAction(val fragment: NotificationsFragment) : Function3<Result<List<NotificationTimeSlot>?>, Result<NotificationPreferences?>, Boolean, Unit> {
  override fun invoke(notificationTimeSlots: Result<List<NotificationTimeSlot>?>, selectedNotificationPreferences: Result<NotificationPreferences?>, shouldSave: Boolean) {
    if (shouldSave) {
      when (selectedNotificationPreferences) {
        is Result.Failure -> {
          // The error response goes to the shared alternateInstance dispatcher along with the
          // activity, and the failure is then logged with false, true and no preferences.
          PaymentInputAdapter.alternateInstance.dispatch(selectedNotificationPreferences.errorResponse, fragment.requireActivity())
          fragment.analyticsLogger.logSnoozePreferences(false, true, null)
        }

        is Result.Success -> {
          // Null preference data ends the call without showing the sheet or logging anything.
          val preferences = selectedNotificationPreferences.data ?: return

          when (notificationTimeSlots) {
            is Result.Success -> {
              // Selection is set on the loaded slot objects themselves, matched by id. For
              // example, saved ids 2 and 5 against loaded slots 1, 2 and 3 mark only slot 2, and
              // id 5 is skipped.
              preferences.timeSlots?.forEach { slot ->
                notificationTimeSlots.data?.find { it.id == slot?.id }?.selected = true
              }
              // The rebuilt preferences keep the saved flags and count limit but carry the full
              // loaded slot list, so unselected slots are included as well.
              val pref = NotificationPreferences(
                flexibleOnWeekend = preferences.flexibleOnWeekend,
                countLimit = preferences.countLimit,
                timeSlots = notificationTimeSlots.data,
                flexibleForHighMatch = preferences.flexibleForHighMatch
              )
              SnoozePreferenceBottomSheet(pref).show(fragment.childFragmentManager, "snoozePreferenceBottomSheet")
              fragment.analyticsLogger.logSnoozePreferences(true, true, pref)
              // Once the sheet is shown and logged, ClearStateReducer sets isExpanded to false.
              fragment.viewModel.setState(ClearStateReducer)
            }

            else -> Unit     // no-op
          }
        }

        else -> Unit     // no-op
      }
    }
  }
}
