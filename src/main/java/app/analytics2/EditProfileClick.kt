/*
 * Reports the edit-profile click, then opens the personal-info route in edit mode; the String
 * passed to invoke is not used.
 */
package app.analytics2

import app.navigation.destinations.PersonalInfoIssuesRoute
import app.view.navigateTo
import com.calvavo.R
import com.calvavo.settings.SettingsFragment

class EditProfileClick(private val fragment: SettingsFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.handleItemClick(R.string.item_edit_profile_title)
        fragment.navigateTo(
            route = PersonalInfoIssuesRoute(isInEditMode = true),
        )
    }
}
