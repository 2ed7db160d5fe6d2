/*
 * Builds the webview deep link from a url, a title and an optional Screen, whose route is sent as
 * the screen parameter when a Screen is given.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.Screen
import app.navigation.DeepLinks

class WebViewDestination(
    val url: String,
    val title: String,
    val screenInfo: Screen?
) : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("webview")
            .buildUpon()
            .appendQueryParameter("url", url)
            .appendQueryParameter("title", title)
            .appendQueryParameter("screen", screenInfo?.route)
            .build()
}
