/*
 * Chooses between two deep links by variant: 0 gives the home route, and any other value gives
 * onboardingintro.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class HomeOrOnboardingIntroDestination(val variant: Int) : DestinationChangedListener {
    override fun getUri(): Uri =
        if(variant == 0)
            DeepLinks.forRoute("home")
        else
            DeepLinks.forRoute("onboardingintro")
}
