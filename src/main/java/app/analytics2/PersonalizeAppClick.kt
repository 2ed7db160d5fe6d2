/*
 * Reports the click, then opens the mantra screen in edit mode.
 */
package app.analytics2

import app.navigation.destinations.MantraDestination
import app.view.navigateTo
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.settings.SettingsFragment
import ui.ChatUtils

class PersonalizeAppClick(
    private val fragment: SettingsFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.handleItemClick(R.string.item_personalize_app_title)
        try {
            fragment.navigateTo(
                route = MantraDestination(inEditMode = true),
            )
        } catch (ex: IllegalArgumentException) {
            ChatUtils.logThrowable(fragment, ex)
            val defaultError = fragment.context?.getString(R.string.default_error_title)
            defaultError?.let(fragment::showSnackbar)
        }
    }
}
