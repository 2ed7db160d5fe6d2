package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Only id is non-null; isBlackListed defaults to false, objectId to null.
 */
@Keep
data class ServerChatWithUser(
    @b_2("id") val id: String,
    @b_2("username") val username: String?,
    @b_2("display_pic") val displayPic: String?,
    @b_2("created_at") val createdAt: String? = null,
    val objectId:String? = null,
    val isBlackListed:Boolean? =false,
)
