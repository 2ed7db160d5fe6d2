/*
 * Holds three strings that Gson reads from the JSON keys title, description and success_cta.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatRequestUnderMaintenanceStr(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("success_cta")
    val successCta: String
)
