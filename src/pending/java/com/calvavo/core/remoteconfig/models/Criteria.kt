package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Only ctaText is optional and defaults to null; every other field is required.
 */
@Keep
data class Criteria(
    @b_2("id") val id: Int,
    @b_2("type") val type: Int,
    @b_2("title") val title: String,
    @b_2("description") val description: String,
    @b_2("cta_text") val ctaText: String? = null
)
