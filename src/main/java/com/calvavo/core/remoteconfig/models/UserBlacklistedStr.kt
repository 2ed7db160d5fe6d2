/*
 * Holds a title, a description and the success_cta and dismiss_cta texts, all declared
 * non-nullable, which Gson fills from the matching JSON keys.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserBlacklistedStr(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("success_cta")
    val successCta: String,
    @SerializedName("dismiss_cta")
    val dismissCta: String
)
