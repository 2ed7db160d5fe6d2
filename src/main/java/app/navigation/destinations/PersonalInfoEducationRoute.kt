/*
 * Navigation target whose URI is the deep link for the personalInfoEducation route.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object PersonalInfoEducationRoute : DestinationChangedListener {
    override fun getUri(): Uri = DeepLinks.forRoute("personalInfoEducation")
}
