/*
 * Gson model of a post reply; unlike the request, channels arrives as one string, not an array.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InspirePostResponse(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("content")
    val content: String,
    @field:SerializedName("channels")
    val channels: String,
)
