/*
 * Adapts SettingsStateHandler to a three-argument function type, so it can be passed where such a
 * callback is expected.
 */
package settingsui

import app.analytics2.SettingsStateHandler
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot
import com.calvavo.settings.SettingsFragment

/** Opens the notification settings sheet once the slots and the saved preferences are loaded. */
class SettingsDialogListener(fragment: SettingsFragment) :
    (Result<List<NotificationTimeSlot>>, Result<NotificationPreferences>, Boolean) -> Unit {
    /**
     * Created once per listener and bound to the given fragment.
     */
    private val handler = SettingsStateHandler(fragment)

    /**
     * Forwards both results and the loading flag unchanged; the handler decides what to show.
     */
    override fun invoke(
        timeSlots: Result<List<NotificationTimeSlot>>,
        preferences: Result<NotificationPreferences>,
        isLoading: Boolean
    ) = handler(timeSlots, preferences, isLoading)
}
