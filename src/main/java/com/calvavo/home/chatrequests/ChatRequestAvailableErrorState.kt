/*
 * Describes one cohort's chat-request error content, parsed from JSON by Gson. Every field is
 * nullable and defaults to null, and cohort_type and state decide which entry applies.
 */
package com.calvavo.home.chatrequests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatRequestAvailableErrorState(
    @SerializedName("cohort_type") val cohortType: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("cta_description") val ctaDescription: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
)
