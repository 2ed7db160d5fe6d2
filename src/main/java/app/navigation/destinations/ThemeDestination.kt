package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

class ThemeDestination(val inEditMode: Boolean) : DestinationChangedListener {
    /**
     * The flag is sent as text, for example ThemeDestination(true) appends isInEditMode=true.
     */
    override fun getUri(): Uri =
        h_2.a("theme")
            .buildUpon()
            .appendQueryParameter("isInEditMode", inEditMode.toString())
            .build()
}
