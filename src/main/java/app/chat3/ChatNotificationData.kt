/*
 * Carries a parsed chat notification's text, conversation and source ChatMessage.
 */
package app.chat3

data class ChatNotificationData(
    val title: String,
    val message: String,
    val conversationId: String,
    val isSystemMessage: Boolean,
    val chatMessage: ChatMessage
)
