/*
 * Reads selectedNotificationPrefs from a SettingViewState as a function.
 */
package app.analytics2

internal object SelectedNotificationPrefsRef {
    @JvmSynthetic
    fun get(state: SettingViewState) = state.selectedNotificationPrefs
}
