/*
 * Gson-mapped message body of a node, holding optional text and an optional image URL.
 */
package com.calvavo.snugglesbot.impl.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerCyteviaMessage(
    @SerializedName("text")
    val text: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
)
