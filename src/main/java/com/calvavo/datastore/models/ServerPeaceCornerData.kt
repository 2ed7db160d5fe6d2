/*
 * Server JSON for a peace corner: image or animation URLs, left and right center icons, styled
 * text and a music flag.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin builds a no-arg constructor that Gson can use, and a
 * missing "play_music" stays false.
 */
@Keep
data class ServerPeaceCornerData(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("animation_url") val animationUrl: String? = null,
    @SerializedName("text_data") val textData: ServerPeaceCornerText? = null,
    @SerializedName("center_icon_left") val centerIconLeft: String? = null,
    @SerializedName("center_icon_right") val centerIconRight: String? = null,
    @SerializedName("play_music") val playMusic: Boolean? = false,
)
