package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * The path contains a slash and is passed to h_2.a as one string.
 */
object CornersComicDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        h_2.a("corners/comic")
}
