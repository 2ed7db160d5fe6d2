package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep

/**
 * Plain class, not data class, so equality compares references, not fields.
 */
@Keep
class InspireUserProfile(
    val profileId: String,
    val userName: String,
    val displayPic: String? = null,
    val smilesSpread: String? = null,
    val totalChats: String? = null, // total chats done by user
    val createdAt: String? = null // profile created on
)
