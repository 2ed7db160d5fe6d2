/*
 * Holds one answer option of a feedback question, with an optional image URL.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerFeedbackChoice(

    @SerializedName("option")
    val option: String,

    @SerializedName("image_url")
    val imageURL: String?
)
