/*
 * Answer to a chat request: the userId field travels as "advisor_id", together with whether the
 * request was accepted.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespondToChatRequestData(
    @SerializedName("advisor_id")
    val userId: String,
    @SerializedName("is_accepted")
    val isAccepted: Boolean,
)
