package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

class OnboardingContactDestination(
    val phoneNumber: String?    = "",
    val contactId  : String?    = "",
    val inEditMode : Boolean    = false,
    val comeFromNudge: Boolean  = false
) : DestinationChangedListener {
    /**
     * A null phone number or contact id becomes empty, so all four keys always appear. Booleans
     * are sent as "true" or "false".
     */
    override fun getUri(): Uri =
        h_2.a("onboardingcontact")
            .buildUpon()
            .appendQueryParameter("phoneNumber", phoneNumber ?: "")
            .appendQueryParameter("contactId", contactId?: "")
            .appendQueryParameter("isInEditMode", inEditMode.toString())
            .appendQueryParameter("hasComeFromNudge", comeFromNudge.toString())
            .build()
}
