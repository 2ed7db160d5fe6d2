/*
 * Holds four strings read from title, description, success_cta and dismiss_cta: the keys of
 * ChatRequestUnderMaintenanceStr plus dismiss_cta.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FreeChatsQuotaExhaustedStr(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("success_cta")
    val successCta: String,
    @SerializedName("dismiss_cta")
    val dismissCta: String
)
