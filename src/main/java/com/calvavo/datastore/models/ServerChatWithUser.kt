/*
 * Holds a user's id, name, picture and creation time from server JSON; objectId and isBlackListed
 * lack SerializedName, so Gson matches their field names directly.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerChatWithUser(
    @SerializedName("id") val id: String,
    @SerializedName("username") val username: String?,
    @SerializedName("display_pic") val displayPic: String?,
    @SerializedName("created_at") val createdAt: String? = null,
    val objectId:String? = null,
    val isBlackListed:Boolean? =false,
)
