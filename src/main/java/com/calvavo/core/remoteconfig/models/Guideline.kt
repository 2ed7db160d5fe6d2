/*
 * Maps a JSON object with required id and type; title and guideline are nullable and default to
 * null.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Guideline(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String? = null,
    @SerializedName("guideline") val guideline: String? = null
)
