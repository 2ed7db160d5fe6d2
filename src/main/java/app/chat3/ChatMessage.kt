package app.chat3

import java.time.Instant

/**
 * One chat message, sent or received; the JM_* keys name the metadata that travels with it through the chat SDK.
 */
abstract class ChatMessage : ChatBase() {
    abstract val messageId: String
    abstract val senderId: String
    abstract val receiverId: String
    abstract var message: String
    abstract val sessionId: String
    abstract val conversationId: String
    abstract val createdAt: Instant
    abstract val imageUrl: String?
    abstract var beldaZaId: Int
    abstract val isSystemMessage: Boolean
    abstract var isStar: Boolean
    abstract val connectionId: String?

    companion object {
        const val JM_CONVERSATION_ID_KEY = "JM_conversationId"
        const val JM_MESSAGE_ID_KEY = "JM_messageId"
        const val JM_SESSION_ID_KEY = "JM_sessionId"
        const val JM_SYSTEM_MESSAGE_CATEGORY = "JM_systemMessageCategory"
    }
}
