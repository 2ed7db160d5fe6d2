/*
 * Supplies the fixed deep link of the personalInfoAge route, with no arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object PersonalInfoAgeDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("personalInfoAge")
}
