package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * This route has no arguments, so one object instance serves every navigation.
 */
object FeedbacksListDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        h_2.a("feedbacksList")
}
