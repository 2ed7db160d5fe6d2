package app.navigation.destinations

import android.net.Uri
import com.razorpay.h_2

/**
 * This route has no arguments, so one object serves all navigation.
 */
object WalletTransactionsDestination : DestinationChangedListener {
    override fun getUri(): Uri =
        h_2.a("walletTransactions")
}
