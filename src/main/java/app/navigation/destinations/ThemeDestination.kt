/*
 * Builds the theme deep link with isInEditMode sent as true or false text, like MantraDestination.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class ThemeDestination(val inEditMode: Boolean) : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("theme")
            .buildUpon()
            .appendQueryParameter("isInEditMode", inEditMode.toString())
            .build()
}
