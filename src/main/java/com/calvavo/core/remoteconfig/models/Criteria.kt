/*
 * Maps a JSON object with id, type, title, description and an optional cta_text.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * ctaText is nullable and defaults to null, so an object without cta_text still maps.
 */
@Keep
data class Criteria(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("cta_text") val ctaText: String? = null
)
