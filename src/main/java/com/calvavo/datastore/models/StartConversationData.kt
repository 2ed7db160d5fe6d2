/*
 * Carries a chat request id and a user id under snake_case JSON keys.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StartConversationData(
    @SerializedName("chat_request_id")
    val chatRequestId: String,
    @SerializedName("user_id")
    val userId: String
)
