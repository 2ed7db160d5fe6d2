/*
 * Supplies the fixed deep link of the walletTransactions route, with no arguments.
 */
package app.navigation.destinations

import android.net.Uri
import app.navigation.DeepLinks

object WalletTransactionsDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        DeepLinks.forRoute("walletTransactions")
}
