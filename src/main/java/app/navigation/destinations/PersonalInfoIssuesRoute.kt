/*
 * Personal info issues destination that carries two flags, both false by default.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class PersonalInfoIssuesRoute(
    val isInEditMode: Boolean = false,
    val isFromProfileNudge: Boolean = false
) : DestinationChangedListener {
    /**
     * Both flags are always appended; default construction gives
     * isInEditMode=false&isFromProfileNudge=false.
     */
    override fun getUri(): Uri = DeepLinks.forRoute("personalInfoIssues")
            .buildUpon()
            .appendQueryParameter("isInEditMode", isInEditMode.toString())
            .appendQueryParameter("isFromProfileNudge", isFromProfileNudge.toString())
            .build()

}
