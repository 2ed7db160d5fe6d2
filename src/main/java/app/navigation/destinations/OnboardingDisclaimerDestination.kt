package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * This class holds no state, and every instance builds the same route.
 */
class OnboardingDisclaimerDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        h_2.a("onboardingdisclaimer")
}
