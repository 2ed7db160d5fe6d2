/*
 * Server data for extending a chat: subscriptions, an optional wallet (field premMinWallet, JSON
 * key "wallet"), any ongoing session and an upcoming-session flag.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import wallet.Wallet

@Keep
data class ServerChatExtensionInfo(
    @SerializedName("subscriptions")
    val subscriptions: List<ServerSubscription>,
    @SerializedName("wallet")
    val premMinWallet: Wallet?,
    @SerializedName("ongoing_session")
    val currentChatSession: ServerChatSession?,
    @SerializedName("has_upcoming_session")
    val hasUpcomingSession: Boolean
)
