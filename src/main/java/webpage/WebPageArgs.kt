package webpage

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web view's arguments from its route jm://webview?url&title&screen: [key] is the page's screen
 * route, sent as `screen`.
 */
data class WebPageArgs(val url: String, val title: String, val key: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebPageArgs(
            bundle.getString("url").orEmpty(),
            bundle.getString("title").orEmpty(),
            bundle.getString("screen")
        )
    }
}
