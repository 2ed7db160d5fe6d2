/*
 * Stores the chat sessions of each conversation: it writes one or many rows, clears all rows, old
 * rows or one conversation's rows, and reads them once or as a flow.
 */
package chat.conversation

import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The sessions of each conversation, as stored in Room.
 */
interface ChatSessionSyncer {
    suspend fun insertSession(session: ChatSessionEntity)

    suspend fun insertSessions(sessions: List<ChatSessionEntity>)

    suspend fun updateSession(session: ChatSessionEntity)

    suspend fun deleteAllSessions()

    suspend fun deleteOldSessions()

    suspend fun deleteByConversationId(conversationId: String)

    /**
     * Returns a single session, or null when the conversation has none stored.
     */
    suspend fun getSessionByConversationId(conversationId: String): ChatSessionEntity?

    fun observeOngoingSessions(conversationId: String): Flow<ChatSessionEntity?>

    suspend fun getSessionsByConversationId(conversationId: String): List<ChatSessionEntity>
}
