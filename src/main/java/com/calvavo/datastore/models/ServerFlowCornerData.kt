/*
 * Describes the optional image, animation, text, side icons and music flag for a flow corner,
 * parsed from JSON by Gson.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps it: playMusic stays false,
 * the rest null.
 */
@Keep
data class ServerFlowCornerData(
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("animation_url")
    val animationUrl: String? = null,
    @SerializedName("text_data")
    val textData: ServerFlowCornerText? = null,
    @SerializedName("center_icon_left")
    val centerIconLeft: String? = null,
    @SerializedName("center_icon_right")
    val centerIconRight: String? = null,
    @SerializedName("play_music")
    val playMusic: Boolean? = false
)
