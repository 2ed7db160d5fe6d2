package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import y9.b_2

/**
 * Id and name may be null; displayName and icon are required.
 */
@Keep
data class ServerChannels(
    @b_2("id")
    val id : String? ,
    @b_2("name")
    val name: String? ,
    @b_2("display_name")
    val displayName: String ,
    @b_2("icon")
    val channelIcon: String
)
