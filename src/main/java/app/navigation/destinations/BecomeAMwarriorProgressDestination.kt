/*
 * Supplies the fixed deep link of the becomeAMwarriorProgress route as a singleton, without
 * arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object BecomeAMwarriorProgressDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("becomeAMwarriorProgress")
}
