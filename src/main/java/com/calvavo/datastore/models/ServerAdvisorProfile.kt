/*
 * Gson reads an advisor profile from server JSON, mapping snake_case keys onto Kotlin properties,
 * for example "advisor_chats" onto totalChats.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import app.chat3.Match
import com.google.gson.annotations.SerializedName
import app.profile.model.UserTheme

@Keep
data class ServerAdvisorProfile(
    @SerializedName("id") val profileId: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("display_pic")
    val displayPic: String?,
    @SerializedName("match")
    val match: Match? = null,
    @SerializedName("mantra")
    val mantra: String? = null,
    @SerializedName("smiles_spread")
    val smilesSpread: String? = null,
    @SerializedName("advisor_chats")
    val totalChats: String? = null,
    @SerializedName("created_at")
    val createdAt: String,
    val backgroundTheme: UserTheme? = null,
)
