package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Every field is nullable; objectId alone has no b_2 annotation.
 */
@Keep
data class ServerChatWithAdvisor(
    @b_2("id") val id: String?,
    @b_2("username") val username: String?,
    @b_2("display_pic") val displayPic: String?,
    val objectId:String? = null
)
