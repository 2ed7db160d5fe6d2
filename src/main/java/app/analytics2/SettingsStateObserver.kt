package app.analytics2

import com.calvavo.settings.SettingsFragment

/** Shows the loader over the screen while the notification settings are being opened. */
class SettingsStateObserver(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isShowing: Boolean) = SettingsFragment.applyToggle(fragment, isShowing)
}
