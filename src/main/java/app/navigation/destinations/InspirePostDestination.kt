package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

object InspirePostDestination : DestinationChangedListener {
    /**
     * All three keys are always present, matching the parameter names of
     * InspirePrefilledPostDestination.
     */
    override fun getUri(): Uri =
        h_2.a("inspirepost")
            .buildUpon()
            .appendQueryParameter("img_uri", "")
            .appendQueryParameter("channel_id", "")
            .appendQueryParameter("content", "")
            .build()
}
