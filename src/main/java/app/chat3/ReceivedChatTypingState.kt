/*
 * A received typing event for a conversation, with sender, receiver and last timestamp.
 */
package app.chat3

data class ReceivedChatTypingState(
    val typingStarted: Boolean,
    val receiverId: String,
    val receiverType: String,
    override val senderId: String,
    val sessionId: String,
    val conversationId: String,
    val lastTimestamp: Long
): ChatTypingState() {
    /**
     * Returns typingStarted as it is, so a stop event reads as not typing.
     */
    override val isTyping: Boolean
        get() = typingStarted

}
