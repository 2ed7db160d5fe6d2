/*
 * Clears the notifications held by the session store and does nothing else.
 */
package app.analytics2

import com.calvavo.settings.SettingsViewModel

internal suspend inline fun SettingsViewModel.initCoroutine() {
    sessionStore.clearNotifications()
}
