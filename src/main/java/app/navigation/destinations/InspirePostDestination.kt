/*
 * Builds the inspirepost deep link with the img_uri, channel_id and content query keys, all
 * present and each given an empty value.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object InspirePostDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("inspirepost")
            .buildUpon()
            .appendQueryParameter("img_uri", "")
            .appendQueryParameter("channel_id", "")
            .appendQueryParameter("content", "")
            .build()
}
