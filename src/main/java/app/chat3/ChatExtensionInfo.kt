/*
 * Groups the subscriptions, an optional wallet, the ongoing session if there is one, and whether a
 * session is coming up.
 */
package app.chat3

import payment.SubscriptionItem
import app.profile.model.UserWallet

data class ChatExtensionInfo(
    val subscriptions: List<SubscriptionItem>,
    val premMinsWallet: UserWallet? = null,
    val ongoingSession: ChatSession?,
    val hasUpComingSession: Boolean
)
