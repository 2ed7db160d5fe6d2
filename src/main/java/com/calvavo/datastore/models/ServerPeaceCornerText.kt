/*
 * Text content for a peace corner: the required "text" plus an optional size in sp, a font family
 * and a color code.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerPeaceCornerText(
    @SerializedName("text") val text: String,
    @SerializedName("size") val textSizeInSp: Int? = null,
    @SerializedName("font_family") val fontFamily: String? = null,
    @SerializedName("text_color") val textColorCode: String? = null,
)
