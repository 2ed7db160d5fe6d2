/*
 * Navigation arguments for the subscriptions screen, with a default for each argument and a
 * factory that reads them from a Bundle.
 */
package app.payments.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import app.graphql.BundleUtils

data class SubscriptionsFragmentArgs constructor(
    val bySubscriptionFor: String = "",
    val minPrice: String? = "null",
    val hasComeFromNudge:Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionsFragmentArgs {
            val __bySubscriptionFor:String
            // A key that is present with a null value throws IllegalArgumentException instead of
            // taking the default empty string.
            __bySubscriptionFor = if (BundleUtils.containsKeyWithLoader(bundle, "bundle", SubscriptionsFragmentArgs::class.java, "bySubscriptionFor") == true) {
                bundle.getString("bySubscriptionFor")
                    ?: throw IllegalArgumentException("Argument \"bySubscriptionFor\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __minPrice:String?
            __minPrice = if (bundle.containsKey("minPrice")) {
                // A present minPrice key may yield null; only an absent key gives the default.
                bundle.getString("minPrice")
            } else {
                "null"
            }
            val __hasComeFromNudge:Boolean
            // An absent key gives false, matching the constructor default.
            __hasComeFromNudge = if (bundle.containsKey("hasComeFromNudge") == true) {
                bundle.getBoolean("hasComeFromNudge")
            } else {
                false
            }
            return SubscriptionsFragmentArgs(__bySubscriptionFor, __minPrice,__hasComeFromNudge)
        }
    }
}
