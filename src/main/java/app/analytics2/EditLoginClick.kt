/*
 * Reports the edit-login click, then opens the contact onboarding screen in edit mode, prefilled
 * from the given view state.
 */
package app.analytics2

import app.navigation.destinations.OnboardingContactDestination
import app.view.navigateTo
import com.calvavo.R
import com.calvavo.settings.SettingsFragment

class EditLoginClick(
    private val fragment: SettingsFragment,
    private val state: SettingViewState
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.handleItemClick(R.string.item_edit_login_title)
        // Both values are null when the state has no user or the user has no contact, and they are
        // passed on as null.
        val phoneNumber = state.user?.userContact?.phoneNumber
        val contactId = state.user?.userContact?.id
        fragment.navigateTo(
            route = OnboardingContactDestination(
                phoneNumber = phoneNumber,
                contactId = contactId,
                inEditMode = true
            ),
        )
    }
}
