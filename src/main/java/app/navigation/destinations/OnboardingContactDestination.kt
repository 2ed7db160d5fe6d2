/*
 * Builds the onboardingcontact deep link from contact details and two flags, each flag written as
 * the text true or false.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class OnboardingContactDestination(
    val phoneNumber: String?    = "",
    val contactId  : String?    = "",
    val inEditMode : Boolean    = false,
    val comeFromNudge: Boolean  = false
) : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("onboardingcontact")
            .buildUpon()
            .appendQueryParameter("phoneNumber", phoneNumber ?: "")
            .appendQueryParameter("contactId", contactId?: "")
            .appendQueryParameter("isInEditMode", inEditMode.toString())
            .appendQueryParameter("hasComeFromNudge", comeFromNudge.toString())
            .build()
}
