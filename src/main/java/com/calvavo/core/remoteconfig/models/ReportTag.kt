/*
 * Maps one JSON tag object, made of a numeric id, a numeric type and its text, through Gson.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportTag(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: Int,
)
