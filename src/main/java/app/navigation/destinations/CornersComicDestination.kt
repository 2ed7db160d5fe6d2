package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

/**
 * The path contains a slash and is passed to DeepLinks.forRoute as one string.
 */
object CornersComicDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("corners/comic")
}
