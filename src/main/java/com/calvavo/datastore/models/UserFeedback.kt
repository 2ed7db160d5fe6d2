/*
 * Wraps a single nullable type value read from the JSON key type.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserFeedback(
    @SerializedName("type")
    val type: String?
)
