package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

class OnboardingValidationDestination(val phoneNumber: String?, val inEditMode: Boolean) : DestinationChangedListener {
    /**
     * A null phoneNumber becomes empty, so the phoneNumber key is always present.
     */
    override fun getUri(): Uri =
        h_2.a("onboardingvalidation")
            .buildUpon()
            .appendQueryParameter("phoneNumber", phoneNumber ?: "")
            .appendQueryParameter("isInEditMode", inEditMode.toString())
            .build()
}
