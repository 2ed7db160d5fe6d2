/*
 * Immutable record of one chat session, linked to its conversation by conversationId, with
 * timestamps and duration held as unparsed strings.
 */
package com.calvavo.datastore.chat.conversation

import androidx.annotation.Keep
import app.chat3.ChatRequestType
import app.chat3.PaymentStatus
import app.chat3.RequestState

/**
 * Kept from shrinking and renaming; nullable flags default to false, other optional fields to
 * null.
 */
@Keep
data class ChatSessionEntity(
    val sessionId: String,
    val conversationId: String,
    val status: String,
    val createdAt: String,
    val modifiedAt: String,
    val chatDuration: String?,
    val peerResponseType: RequestState? = null,
    val advisorResponseType: RequestState? = null,
    val extensionStatus: PaymentStatus? = null,
    val extensionEnabled: Boolean? = false,
    val connectionId: String? = null,
    val isPaid: Boolean? = false,
    val sessionTypeFromChatRequest: ChatRequestType? = null,
    val sessionStartTime: String? = null
)
