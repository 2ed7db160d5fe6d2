package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * This route has no arguments, so it is a single shared object.
 */
object BecomeAMwarriorCongratulationDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        h_2.a("becomeAMwarriorCongratulation")
}
