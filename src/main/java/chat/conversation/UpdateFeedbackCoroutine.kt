/*
 * Stores a chat's feedback type on its saved conversation record, and an unknown conversation id
 * changes nothing.
 */
package chat.conversation

import app.chat3.ChatType

internal suspend fun ConversationsManager.updateConversationFeedbackToDB(conversationId: String, feedback: ChatType) {
    conversationStore.getConversation(conversationId)?.let { conversationEntity ->
        conversationStore.update(conversationEntity.copy(feedbackType = feedback))
    }
}
