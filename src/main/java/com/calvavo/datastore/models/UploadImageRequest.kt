/*
 * Bundles an id, a type and an image string under matching JSON keys.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadImageRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("image")
    val image: String
)
