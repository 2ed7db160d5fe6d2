package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * The post id travels under the inspire_post_id query key.
 */
class InspirePostDetailDestination(val postId: String?) : DestinationChangedListener {
    override fun getUri(): Uri =
        h_2.a("inspirepostdetail")
            .buildUpon()
            .appendQueryParameter("inspire_post_id", postId)
            .build()
}
