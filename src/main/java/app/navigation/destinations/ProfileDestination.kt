/*
 * Supplies the fixed deep link of the profile route, without arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object ProfileDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("profile")
}
