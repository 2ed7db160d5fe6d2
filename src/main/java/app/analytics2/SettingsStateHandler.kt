/*
 * Turns the settings screen's two results, the available time slots and the user's chosen
 * preferences, into the notification sheet. A preferences failure is dispatched, tracked and turns
 * the fragment's toggle off. A loading state turns the toggle on. On success with loaded slots,
 * the chosen slots are marked, the sheet is built and shown, the event is tracked and isExpanded
 * is collapsed.
 */
package app.analytics2

import app.adapter.PaymentInputAdapter
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot
import app.ui.route.Result as ResourceV2
import com.calvavo.settings.SettingsFragment

class SettingsStateHandler(private val settingsFragment: SettingsFragment) {
    operator fun invoke(
        notificationTimeSlots: ResourceV2<List<NotificationTimeSlot>>,
        selectedNotificationPreferences: ResourceV2<NotificationPreferences>,
        isLoading: Boolean
    ) {
        // Nothing is shown, tracked or toggled unless isLoading is true.
        if (!isLoading) return

        when (selectedNotificationPreferences) {
            is ResourceV2.Failure -> {
                PaymentInputAdapter.dispatch(
                    selectedNotificationPreferences.errorResponse,
                    settingsFragment.requireActivity()
                )
                settingsFragment.settingsAnalyticsLogger.trackSnoozeDataResult(false, true, null)
                settingsFragment.applyToggle(false)
            }

            is ResourceV2.Success -> {
                val selectedNotifPref = selectedNotificationPreferences.data
                if (selectedNotifPref != null) {
                    if (notificationTimeSlots is ResourceV2.Success) {
                        selectedNotifPref.timeSlots?.forEach {
                            // Marks each available slot whose id the user chose. These mutated
                            // objects, not the user's own slots, become the sheet's timeSlots. For
                            // example, available ids 1, 2 and 3 with chosen id 2 give three slots,
                            // with only 2 selected.
                            notificationTimeSlots.data?.firstOrNull { slot -> slot.id == it?.id }?.apply {
                                isSelected = true
                            }
                        }
                        val notificationPrefData = NotificationPreferences(
                            flexibleOnWeekend = selectedNotifPref.flexibleOnWeekend,
                            countLimit = selectedNotifPref.countLimit,
                            timeSlots = notificationTimeSlots.data,
                            flexibleForHighMatch = selectedNotifPref.flexibleForHighMatch
                        )
                        val notificationSettingsBottomSheet = NotificationSettingsBottomSheet(notificationPrefData)
                        notificationSettingsBottomSheet.show(settingsFragment.childFragmentManager, "snoozePreferenceBottomSheet")
                        settingsFragment.settingsAnalyticsLogger.trackSnoozeDataResult(true, true, notificationPrefData)
                        settingsFragment.viewModel.setState { copy(isExpanded = false) }
                    } else if (notificationTimeSlots is ResourceV2.Failure) {
                        // If the slots failed, the view model is refreshed instead and no sheet
                        // opens. If the slots are still loading, nothing happens here.
                        settingsFragment.viewModel.refreshConversation()
                    }
                }
                // Runs after every success, even when the preferences data is null.
                settingsFragment.applyToggle(false)
            }

            is ResourceV2.Loading -> {
                settingsFragment.applyToggle(true)
            }

            else -> {}
        }
    }
}
