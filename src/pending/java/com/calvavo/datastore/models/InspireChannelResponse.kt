package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Every field except type is nullable, so readers must handle a missing id or name.
 */
@Keep
data class InspireChannelResponse(
    @field:b_2("id")
    val id: String?,
    @field:b_2("name")
    val name: String?,
    @field:b_2("display_name")
    val display_name: String?,
    @field:b_2("icon")
    val channelIcon: String?,
    @field:b_2("type")
    val type: String,
)
