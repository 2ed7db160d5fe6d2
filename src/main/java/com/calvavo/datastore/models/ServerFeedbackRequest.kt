/*
 * Carries a feedback submission: a type string, the list of comments, and a chat session id that
 * may be null.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerFeedbackRequest (
        @SerializedName("type")
    val type: String,

    @SerializedName("chat_session_id")
    val chatSessionId: String?,

    @SerializedName("comments")
    val comments: List<ServerFeedbackComment>
    )
