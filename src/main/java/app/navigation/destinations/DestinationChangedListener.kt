/*
 * Destinations implement this to supply a deep-link Uri, and the default navigate hands that Uri
 * and the given NavOptions to the NavController.
 */
package app.navigation.destinations

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions

interface DestinationChangedListener {
    /** The deep link of this destination. */
    fun getUri(): Uri

    fun navigate(
        controller: NavController,
        navOptions: NavOptions
    ) {
        controller.navigate(getUri(), navOptions)
    }
}
