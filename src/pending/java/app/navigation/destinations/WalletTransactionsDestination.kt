package app.navigation.destinations

import android.net.Uri
import chat.conversation.ConversationDao
import com.razorpay.h_2

/**
 * This route has no arguments, so one object serves all navigation.
 */
object WalletTransactionsDestination : ConversationDao() {
    override fun getUri(): Uri =
        h_2.a("walletTransactions")
}
