package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import y9.b_2

/**
 * The background color may be null; font color and copy are required.
 */
@Keep
data class ServerDataHeadTopStrip(
    @b_2("font_color")
    val fontColor: String,
    @b_2("background_color")
    val bgColor: String?,
    @b_2("copy")
    val copy: String,
    )
