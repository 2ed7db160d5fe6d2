/*
 * Describes one feedback question as served: its text, type and status as plain strings, optional
 * choices, timestamps and a text_box_enabled flag.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * choices is nullable, so a question with no options may arrive without any list at all.
 */
@Keep
data class ServerFeedbackQuestion(

    @SerializedName("id")
    val id: String,

    @SerializedName("question")
    val question: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("choices")
    val choices: List<ServerFeedbackChoice>?,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("modified_at")
    val modifiedAt: String,

    @SerializedName("text_box_enabled")
    val isTextBoxEnabled: Boolean
)
