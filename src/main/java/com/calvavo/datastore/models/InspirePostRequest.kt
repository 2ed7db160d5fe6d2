/*
 * Gson body for a new post; channels goes out as the channel_ids array and imageId defaults to
 * null.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InspirePostRequest(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("content")
    val content: String,
    @field:SerializedName("channel_ids")
    val channels: Array<String>,
    @field:SerializedName("image_id")
    val imageId: String? = null,
)
