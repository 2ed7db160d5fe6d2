package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

class MantraDestination(val inEditMode: Boolean) : DestinationChangedListener {
    /**
     * The flag is sent as text "true" or "false" under isInEditMode.
     */
    override fun getUri(): Uri =
        h_2.a("mantra")
            .buildUpon()
            .appendQueryParameter("isInEditMode", inEditMode.toString())
            .build()
}
