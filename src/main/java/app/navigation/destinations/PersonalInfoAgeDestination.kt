package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

object PersonalInfoAgeDestination : DestinationChangedListener {
    /**
     * This route has no arguments, so a single shared object is enough.
     */
    override fun getUri(): Uri =
        h_2.a("personalInfoAge")
}
