package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * This route has no arguments, so one shared object serves every call.
 */
object BecomeAMwarriorOptionsDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        h_2.a("becomeAMwarriorOptions")
}
