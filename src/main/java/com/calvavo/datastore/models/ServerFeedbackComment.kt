/*
 * Pairs a referenced question with comment text and an optional user_response, forming one entry
 * of ServerFeedbackRequest.comments.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerFeedbackComment (

    @SerializedName("question")
    val question: ServerFeedbackCommentQuestion,

    @SerializedName("comment")
    val comment: String,

    @SerializedName("user_response")
    val userFeedback: String?
)
