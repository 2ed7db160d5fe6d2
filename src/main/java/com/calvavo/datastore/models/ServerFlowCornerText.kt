/*
 * Text for a flow corner: only text is required, while size, font family and colour code may be
 * null.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerFlowCornerText(
    @SerializedName("text")
    val text:String,
    @SerializedName("size")
    val textSizeInSp: Int? =  null,
    @SerializedName("font_family")
    val fontFamily: String? = null,
    @SerializedName("text_color")
    val textColorCode: String? = null,
)
