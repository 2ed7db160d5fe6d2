/*
 * Builds the payments deep link from a subscription target, a minimum price and a nudge flag.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

class PaymentsDestination(
    val bySubscriptionFor: String,
    val minPrice: Int?          = 0,
    val comeFromNudge: Boolean  = false
) : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("payments")
            .buildUpon()
            .appendQueryParameter("by_subscription_for", bySubscriptionFor)
            .appendQueryParameter("min_price", minPrice.toString())
            .appendQueryParameter("has_come_from_nudge", comeFromNudge.toString())
            .build()
}
