package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep
import app.chat3.Match

/**
 * Another user's profile as shown in a conversation: name, picture, match with the current user,
 * mantra and counts.
 */
@Keep
data class UserDisplayableProfile(
    val profileId: String,
    val userName: String,
    val displayPic: String? = null,
    val match: Match? = null,
    val mantra: String? = null,
    val smilesSpread: String? = null,
    val totalChats: String? = null,
    val createdAt: String? = null
)
