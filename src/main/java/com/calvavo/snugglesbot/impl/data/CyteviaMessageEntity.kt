/*
 * One stored message record linking a session, a sender and a dialogue node; id defaults to null,
 * and text, image and next node are optional.
 */
package com.calvavo.snugglesbot.impl.data

import androidx.annotation.Keep

import java.time.Instant

@Keep
data class CyteviaMessageEntity(
    val id: Int? = null,
    val sessionId: String,
    val senderId: String,
    val message: String?,
    val imageUrl: String?,
    val messageType: String,
    val correspondingNodeId: String,
    val nextNodeId: String?,
    val createdAt: Instant
)
