/*
 * Reads notificationTimeSlots from a SettingViewState as a function.
 */
package app.analytics2

internal object NotificationTimeSlotsRef {
    @JvmSynthetic
    fun get(state: SettingViewState) = state.notificationTimeSlots
}
