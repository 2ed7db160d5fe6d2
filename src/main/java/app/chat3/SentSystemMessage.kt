/*
 * Holds an outgoing system message with a delivery status, the sender's user name, a category and
 * optional JSON data. isSystemMessage defaults to true.
 */
package app.chat3

import java.time.Instant

/**
 * The defaulted isCyteviaMessage comes before the required beldaZaId and connectionId, so skipping
 * it means passing those later arguments by name.
 */
data class SentSystemMessage(
    override val messageId: String,

    override val senderId: String,
    val senderUserName: String,

    override val receiverId: String,

    override var message: String,

    override val sessionId: String,

    override val conversationId: String,

    override val createdAt: Instant,

    override val imageUrl: String?,

    val status:  DeliveryStatus,

    override val category: SystemMessageCategory,
    override val dataJSON: String?,

    val isCyteviaMessage: Boolean = false,

    override var beldaZaId: Int,
    override val isSystemMessage: Boolean = true,
    override var isStar: Boolean = false,
    var isRead: Boolean = false,

    override val connectionId: String?,
    ) : SystemMessage()
