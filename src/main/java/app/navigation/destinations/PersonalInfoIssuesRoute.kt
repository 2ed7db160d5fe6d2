package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

class PersonalInfoIssuesRoute(
    val isInEditMode: Boolean = false,
    val isFromProfileNudge: Boolean = false
) : DestinationChangedListener {
    /**
     * Both flags are always appended, so false values still appear as "false" in the query.
     */
    override fun getUri(): Uri = h_2.a("personalInfoIssues")
            .buildUpon()
            .appendQueryParameter("isInEditMode", isInEditMode.toString())
            .appendQueryParameter("isFromProfileNudge", isFromProfileNudge.toString())
            .build()

}
