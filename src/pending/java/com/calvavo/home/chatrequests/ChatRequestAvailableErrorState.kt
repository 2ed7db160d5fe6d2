package com.calvavo.home.chatrequests

import androidx.annotation.Keep
import y9.b_2

/**
 * Every field defaults to null, so config entries missing a key still load.
 */
@Keep
data class ChatRequestAvailableErrorState(
    @b_2("cohort_type") val cohortType: String? = null,
    @b_2("state") val state: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("description") val description: String? = null,
    @b_2("cta_description") val ctaDescription: String? = null,
    @b_2("cta_text") val ctaText: String? = null,
)
