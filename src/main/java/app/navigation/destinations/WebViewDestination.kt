package app.navigation.destinations

import android.net.Uri
import app.navigation.Screen
import com.razorpay.h_2

class WebViewDestination(
    val url: String,
    val title: String,
    val screenInfo: Screen?
) : DestinationChangedListener {
    /**
     * Uri.Builder percent-encodes each value, so a url with its own ? and & stays inside one
     * parameter.
     */
    override fun getUri(): Uri =
        h_2.a("webview")
            .buildUpon()
            .appendQueryParameter("url", url)
            .appendQueryParameter("title", title)
            .appendQueryParameter("screen", screenInfo?.route)
            .build()
}
