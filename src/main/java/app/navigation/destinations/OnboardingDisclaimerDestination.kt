/*
 * Supplies the fixed deep link of the onboardingdisclaimer route, with no arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class OnboardingDisclaimerDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("onboardingdisclaimer")
}
