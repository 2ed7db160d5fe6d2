/*
 * Holds an outgoing chat message with its delivery status and a retry count that starts at zero.
 */
package app.chat3

import java.time.Instant

/**
 * isSticker is computed once, when the message is built, so assigning message later does not
 * change it. As a body property it is left out of equals, hashCode and copy.
 */
data class SentChatMessage(
    override val messageId: String,

    override val senderId: String,

    override val receiverId: String,

    override var message: String,

    override val sessionId: String,

    override val conversationId: String,

    override val createdAt: Instant,

    override val imageUrl: String?,

    val status: DeliveryStatus,

    val retry: Int = 0,

    val isCyteviaMessage: Boolean = false,

    override var beldaZaId: Int,

    override val isSystemMessage: Boolean = false,

    override var isStar: Boolean = false,

    var isRead: Boolean = false,

    override val connectionId: String?

) : ChatMessage() {

    // A sticker carries an image and either no text or the "Sticker" placeholder
    val isSticker = imageUrl != null && (message.isEmpty() || message == "Sticker")

}
