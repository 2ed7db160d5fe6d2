package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

object PersonalInfoIntroRoute : DestinationChangedListener {
    /**
     * Fixed path segment with no query parameters, rebuilt on every read.
     */
    override fun getUri(): Uri = h_2.a("personalInfoIntro")
}
