/*
 * Destination with no parameters that resolves to the personalInfoIntro deep-link route.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object PersonalInfoIntroRoute : DestinationChangedListener {
    override fun getUri(): Uri = DeepLinks.forRoute("personalInfoIntro")
}
