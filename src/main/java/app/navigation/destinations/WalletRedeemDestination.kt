/*
 * Supplies the fixed deep link of the walletRedeem route, with no arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object WalletRedeemDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("walletRedeem")
}
