/*
 * Builds the onboardingvalidation deep link from a phone number and an edit flag, using the same
 * keys as OnboardingContactDestination, and sends a null phone number as an empty string.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class OnboardingValidationDestination(val phoneNumber: String?, val inEditMode: Boolean) : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("onboardingvalidation")
            .buildUpon()
            .appendQueryParameter("phoneNumber", phoneNumber ?: "")
            .appendQueryParameter("isInEditMode", inEditMode.toString())
            .build()
}
