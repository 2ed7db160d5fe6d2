package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.JsonNameAnnotation

/**
 * Only text is required; the JSON key size fills textSizeInSp.
 */
@Keep
data class ServerFlowCornerText(
    @JsonNameAnnotation("text")
    val text:String,
    @JsonNameAnnotation("size")
    val textSizeInSp: Int? =  null,
    @JsonNameAnnotation("font_family")
    val fontFamily: String? = null,
    @JsonNameAnnotation("text_color")
    val textColorCode: String? = null,
)
