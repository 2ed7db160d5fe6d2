/*
 * Holds a system message without a delivery status, carrying the sender's user name, a category
 * and optional JSON data. isSystemMessage defaults to true.
 */
package app.chat3

import java.time.Instant

/**
 * message, beldaZaId, isStar and isRead can be reassigned, and the data-class equals and hashCode
 * read them, so changing them changes equality.
 */
data class ReceivedSystemMessage(
    override val messageId: String,

    override val senderId: String,
    val senderUserName: String,

    override val receiverId: String,

    override var message: String,

    override val sessionId: String,

    override val conversationId: String,

    override val createdAt: Instant,

    override val imageUrl: String?,

    override val category: SystemMessageCategory,
    override val dataJSON: String?,

    val isCyteviaMessage: Boolean = false,

    override var beldaZaId: Int,
    override val isSystemMessage: Boolean = true,
    override var isStar: Boolean = false,
    var isRead: Boolean = false,

    override val connectionId: String?,

    ) : SystemMessage()
