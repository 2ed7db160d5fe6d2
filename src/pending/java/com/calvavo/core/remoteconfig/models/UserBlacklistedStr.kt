package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Every string here is declared non-null, including both call-to-action labels.
 */
@Keep
data class UserBlacklistedStr(
    @b_2("title")
    val title: String,
    @b_2("description")
    val description: String,
    @b_2("success_cta")
    val successCta: String,
    @b_2("dismiss_cta")
    val dismissCta: String
)
