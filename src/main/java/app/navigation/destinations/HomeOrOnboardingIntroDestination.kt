package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

class HomeOrOnboardingIntroDestination(val variant: Int) : DestinationChangedListener {
    /**
     * Only 0 opens home. Any other variant opens onboardingintro.
     */
    override fun getUri(): Uri =
        if(variant == 0)
            h_2.a("home")
        else
            h_2.a("onboardingintro")
}
