package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.JsonNameAnnotation

/**
 * Every field is optional; playMusic defaults to false rather than null, yet its type still admits
 * null.
 */
@Keep
data class ServerFlowCornerData(
    @JsonNameAnnotation("image_url")
    val imageUrl: String? = null,
    @JsonNameAnnotation("animation_url")
    val animationUrl: String? = null,
    @JsonNameAnnotation("text_data")
    val textData: ServerFlowCornerTextData? = null,
    @JsonNameAnnotation("center_icon_left")
    val centerIconLeft: String? = null,
    @JsonNameAnnotation("center_icon_right")
    val centerIconRight: String? = null,
    @JsonNameAnnotation("play_music")
    val playMusic: Boolean? = false
)
