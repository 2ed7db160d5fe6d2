/*
 * Describes a channel; id and name may be null, while display_name and icon map to non-null
 * displayName and channelIcon.
 */
package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerChannels(
    @SerializedName("id")
    val id : String? ,
    @SerializedName("name")
    val name: String? ,
    @SerializedName("display_name")
    val displayName: String ,
    @SerializedName("icon")
    val channelIcon: String
)
