/*
 * Supplies the fixed deep link of the feedback route, without arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object FeedbackDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("feedback")
}
