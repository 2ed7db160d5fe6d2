/*
 * Holds a top strip's font color, optional background color and copy text, all as strings from
 * JSON.
 */
package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerDataHeadTopStrip(
    @SerializedName("font_color")
    val fontColor: String,
    @SerializedName("background_color")
    val bgColor: String?,
    @SerializedName("copy")
    val copy: String,
    )
