package app.chat3

import java.time.Instant

/**
 * All fields are private and reached only through the ChatMessage overrides. message, beldaZaId
 * and isStar are var so the setters can change them.
 */
data class ReceivedChatMessage(
    private val messageId: String,
    private val senderId: String,
    private val receiverId: String,
    private var message: String,
    private val sessionId: String,
    private val conversationId: String,
    private val createdAt: Instant,
    private val imageUrl: String?,
    private val isCyteviaMessage: Boolean = false,
    private var beldaZaId: Int,
    private val isSystemMessage: Boolean = false,
    private var isStar: Boolean = false,
    private var isRead: Boolean = false,
    private val connectionId: String?
): ChatMessage() {
    // A sticker carries an image and either no text or the "Sticker" placeholder text.
    private val isStickerMessage: Boolean = !imageUrl.isNullOrEmpty() && (message.isEmpty() || message == "Sticker")

    override fun getBeldaZaId(): Int {
        return beldaZaId
    }

    override fun getConnectionId(): String? {
        return connectionId
    }

    override fun getConversationId(): String {
        return conversationId
    }

    override fun getCreatedAt(): Instant {
        return createdAt
    }

    override fun getImageUrl(): String? {
        return imageUrl
    }

    /**
     * Never returns null, since setMessage stores an empty string instead.
     */
    override fun getMessage(): String? {
        return message
    }

    override fun getMessageId(): String {
        return messageId
    }

    override fun getReceiverId(): String {
        return receiverId
    }

    override fun getSenderId(): String {
        return senderId
    }

    override fun getSessionId(): String {
        return sessionId
    }

    override fun isStar(): Boolean {
        return isStar
    }

    override fun isSystemMessage(): Boolean {
        return isSystemMessage
    }

    override fun setBeldaZaId(beldaZaId: Int) {
        this.beldaZaId = beldaZaId
    }

    /**
     * Null becomes an empty string so the field stays non-null.
     */
    override fun setMessage(message: String?) {
        this.message = message ?: ""
    }

    override fun setStar(isStar: Boolean) {
        this.isStar = isStar
    }
}
