/*
 * Destination with no parameters that maps to the personalInfoProfession deep-link route.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object PersonalInfoProfessionRoute : DestinationChangedListener {
    override fun getUri(): Uri = DeepLinks.forRoute("personalInfoProfession")
}
