/*
 * Builds the mantra deep link with an isInEditMode query parameter holding the flag as the text
 * true or false.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class MantraDestination(val inEditMode: Boolean) : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("mantra")
            .buildUpon()
            .appendQueryParameter("isInEditMode", inEditMode.toString())
            .build()
}
