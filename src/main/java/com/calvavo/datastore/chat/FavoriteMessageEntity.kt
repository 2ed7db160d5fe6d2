/*
 * Immutable data-class record of one chat message with value equality; isRead and isStar default
 * to false and retry to 0 when omitted.
 */
package com.calvavo.datastore.chat

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class FavoriteMessageEntity(
    val id: String,
    val senderId: String,
    val receiverId: String,
    val message: String,
    val messageType: String,
    val conversationId: String,
    val sessionId: String,
    val createdAt: Instant,
    val status: String,
    val isRead: Boolean = false,
    val retry: Int = 0,
    val beldaZaId: Int,
    val isStar: Boolean = false,
    val updatedAt: Instant,
)
