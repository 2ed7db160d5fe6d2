/*
 * Gson model of a channel, kept from shrinking so its fields stay readable by reflection; every
 * field except type is nullable, and channelIcon is read from the key icon.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InspireChannelResponse(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("display_name")
    val display_name: String?,
    @field:SerializedName("icon")
    val channelIcon: String?,
    @field:SerializedName("type")
    val type: String,
)
