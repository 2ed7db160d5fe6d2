/*
 * Maps a JSON avatar object, an id with an optional image URL.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerUserAvatar(
    @SerializedName("id")
    val id: String,
    @SerializedName("image_url")
    val imageUrl: String?
)
