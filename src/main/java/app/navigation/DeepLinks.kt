package app.navigation

import android.net.Uri

/**
 * The app's navigation helper: routes are deep links `jm://<route>`.
 */
object DeepLinks {

    /** The deep link of [route]. */
    @JvmStatic
    fun forRoute(route: String): Uri = Uri.parse("jm://$route")
}
