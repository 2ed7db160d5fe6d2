/*
 * Supplies the fixed deep link of the becomeAMwarriorOptions route, with no arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object BecomeAMwarriorOptionsDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("becomeAMwarriorOptions")
}
