package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * This route has no arguments, so a single shared object is enough.
 */
object FeedbackDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        h_2.a("feedback")
}
