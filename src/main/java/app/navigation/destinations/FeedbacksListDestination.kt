/*
 * Supplies the fixed deep link of the feedbacksList route, with no arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object FeedbacksListDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("feedbacksList")
}
