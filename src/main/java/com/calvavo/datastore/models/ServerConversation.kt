/*
 * Models one conversation as parsed from JSON: the advisor and the user, their sessions, a status,
 * timestamps kept as raw strings, and optional feedback.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only modifiedAt is mutable. userfeedback is nullable and stays null when the JSON has no
 * user_feedback key.
 */
@Keep
data class ServerConversation(

    @SerializedName("id")
    val id: String,

    @SerializedName("advisor")
    val advisor: ServerChatWithUser,

    @SerializedName("user")
    val user: ServerChatWithUser,

    @SerializedName("sessions")
    val sessions: List<ServerChatSession>,

    @SerializedName("status")
    val status: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("modified_at")
    var modifiedAt: String,

    @SerializedName("user_feedback")
    val userfeedback: UserFeedback?
)
