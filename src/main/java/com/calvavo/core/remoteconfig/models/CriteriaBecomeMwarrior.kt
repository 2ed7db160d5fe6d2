/*
 * Maps the same five JSON keys as Criteria, with the same nullable cta_text.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so instances compare by reference and have no copy or
 * component functions.
 */
@Keep
class CriteriaBecomeMwarrior(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("cta_text") val ctaText: String? = null
)
