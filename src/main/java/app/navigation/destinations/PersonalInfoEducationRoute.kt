package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * Route with a fixed path segment and no query parameters; rebuilt on every read.
 */
object PersonalInfoEducationRoute : DestinationChangedListener {
    override fun getUri(): Uri = h_2.a("personalInfoEducation")
}
