/*
 * Builds the inspirepostdetail deep link, carrying the nullable postId unchanged as the
 * inspire_post_id query parameter.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class InspirePostDetailDestination(val postId: String?) : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("inspirepostdetail")
            .buildUpon()
            .appendQueryParameter("inspire_post_id", postId)
            .build()
}
