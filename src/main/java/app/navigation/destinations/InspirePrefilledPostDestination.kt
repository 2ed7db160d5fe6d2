/*
 * Builds the inspireprefilledpost deep link from three nullable strings sent as img_uri,
 * channel_id and content, the keys InspirePostDestination leaves empty.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class InspirePrefilledPostDestination(
    val imgUri: String?,
    val channelId: String?,
    val content: String?
) : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("inspireprefilledpost")
            .buildUpon()
            .appendQueryParameter("img_uri", imgUri)
            .appendQueryParameter("channel_id", channelId)
            .appendQueryParameter("content", content)
            .build()
}
