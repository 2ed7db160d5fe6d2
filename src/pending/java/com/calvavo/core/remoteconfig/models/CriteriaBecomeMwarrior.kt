package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Not a data class, so equality is by identity and there is no copy().
 */
@Keep
class CriteriaBecomeMwarrior(
    @b_2("id") val id: Int,
    @b_2("type") val type: Int,
    @b_2("title") val title: String,
    @b_2("description") val description: String,
    @b_2("cta_text") val ctaText: String? = null
)
