/*
 * Holds home's navigation arguments, which fromBundle rebuilds from a Bundle.
 */
package app.home

import android.os.Bundle

data class HomeFragmentArgs(val showRalteDexPopup: Boolean = false) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            // A missing key gives false, the same value as the constructor default.
            val __showRalteDexPopup =
                if (bundle.containsKey("showRalteDexPopup")) {
                    bundle.getBoolean("showRalteDexPopup")
                } else {
                    false
                }
            return HomeFragmentArgs(__showRalteDexPopup)
        }
    }
}
