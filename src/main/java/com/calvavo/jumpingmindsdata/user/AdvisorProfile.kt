/*
 * Carries an advisor's required profile id and user name plus optional picture, Match, mantra,
 * text counters and creation time; as a plain class it has no generated equals, hashCode or copy.
 */
package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep
import app.chat3.Match

@Keep
class AdvisorProfile(
    val profileId: String,
    val userName: String,
    val displayPic: String? = null,
    val match: Match? = null,
    val mantra: String? = null,
    val smilesSpread: String? = null,
    val totalChats: String? = null,
    val createdAt: String? = null
)
