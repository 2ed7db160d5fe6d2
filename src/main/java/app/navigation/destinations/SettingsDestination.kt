/*
 * Supplies the fixed deep link of the settings route, without arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object SettingsDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("settings")
}
