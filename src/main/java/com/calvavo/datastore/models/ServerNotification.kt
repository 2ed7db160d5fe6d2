/*
 * Gson shape of one notification from the server, which may carry a chat request id and the peer
 * it concerns, with its timestamps kept as the server's strings.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerNotification(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("chat_request_id")
    val chatRequestId: String? = null,
    @SerializedName("is_actionable")
    val isActionable: Boolean,
    @SerializedName("is_peer_new_to_community")
    val isPeerNewToCommunity: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("modified_at")
    val modifiedAt: String,
    @SerializedName("peer")
    val peer: ServerChatWithUser? = null
)
