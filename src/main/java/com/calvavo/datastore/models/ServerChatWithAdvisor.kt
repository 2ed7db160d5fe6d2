package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; objectId alone has no SerializedName annotation.
 */
@Keep
data class ServerChatWithAdvisor(
    @SerializedName("id") val id: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("display_pic") val displayPic: String?,
    val objectId:String? = null
)
