/*
 * On click, opens the onboarding contact screen in edit mode, prefilled from the held user's
 * contact. With no contact, both the phone number and the contact id are passed as null.
 */
package app.home.profile

import android.view.View
import app.navigation.destinations.OnboardingContactDestination
import app.view.navigateWithAction
import com.calvavo.home.profile.ProfileFragment
import com.calvavo.jumpingmindsdata.user.User

class OpenPaymentClickHandler(
    private val fragment: ProfileFragment,
    private val walletsState: User
) : (View) -> Unit {
    override fun invoke(view: View) {
        val userContact = walletsState.userContact
        val directions = OnboardingContactDestination(
            phoneNumber = userContact?.phoneNumber,
            contactId = userContact?.id,
            inEditMode = true
        )
        fragment.navigateWithAction(directions)
    }
}
