/*
 * Theme entry that pairs an id with the image_url string from JSON.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerTheme(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("image_url") val imageUrl: String
)
