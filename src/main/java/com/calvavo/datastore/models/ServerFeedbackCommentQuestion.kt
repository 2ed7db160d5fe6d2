/*
 * Refers to a feedback question by its id alone, inside a ServerFeedbackComment.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerFeedbackCommentQuestion(
    @SerializedName("id")
    val id: String
)
