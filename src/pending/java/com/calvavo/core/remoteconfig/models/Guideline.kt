package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Only id and type are required; title and guideline default to null.
 */
@Keep
data class Guideline(
    @b_2("id") val id: Int,
    @b_2("type") val type: Int,
    @b_2("title") val title: String? = null,
    @b_2("guideline") val guideline: String? = null
)
