/*
 * Holds one entry with an id, a title and a string from the JSON key imageUrl.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The annotation, not the property name imageRes, sets the key imageUrl.
 */
@Keep
data class MwarriorPledges(
    @SerializedName("id") val id: Int,
    @SerializedName("imageUrl") val imageRes: String,
    @SerializedName("title") val title: String)
