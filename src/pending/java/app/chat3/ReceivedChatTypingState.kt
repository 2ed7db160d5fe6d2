package app.chat3

/**
 * Typing event for one conversation; isTyping reports the typingStarted flag directly.
 */
data class ReceivedChatTypingState(
    val typingStarted: Boolean,
    val receiverId: String,
    val receiverType: String,
    private val senderId: String,
    val sessionId: String,
    val conversationId: String,
    val lastTimestamp: Long
): ChatTypingState() {
    override fun getSenderId(): String {
        return conversationId
    }

    override fun isTyping(): Boolean {
        return typingStarted
    }

}
