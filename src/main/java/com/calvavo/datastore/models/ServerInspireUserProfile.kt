/*
 * Gson shape of a user's profile as the server sends it: id and username are required, while the
 * picture, the counts and the creation time may be absent.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerInspireUserProfile(
    @SerializedName("id")
    val profileId: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("display_pic")
    val displayPic: String? = null,
    @SerializedName("smiles_spread")
    val smilesSpread: String? = null,
    @SerializedName("total_chats")
    val totalChats: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null
)
