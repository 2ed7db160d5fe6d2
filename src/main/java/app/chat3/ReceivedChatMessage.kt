package app.chat3

import java.time.Instant

/**
 * The fields are the ChatMessage overrides. message, beldaZaId
 * and isStar are var so the setters can change them.
 */
data class ReceivedChatMessage(
    override val messageId: String,
    override val senderId: String,
    override val receiverId: String,
    override var message: String,
    override val sessionId: String,
    override val conversationId: String,
    override val createdAt: Instant,
    override val imageUrl: String?,
    val isCyteviaMessage: Boolean = false,
    override var beldaZaId: Int,
    override val isSystemMessage: Boolean = false,
    override var isStar: Boolean = false,
    private var isRead: Boolean = false,
    override val connectionId: String?
): ChatMessage() {
    // A sticker carries an image and either no text or the "Sticker" placeholder text.
    val isStickerMessage: Boolean = !imageUrl.isNullOrEmpty() && (message.isEmpty() || message == "Sticker")
}
