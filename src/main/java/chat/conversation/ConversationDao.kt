/*
 * Defines the storage contract for conversations: single and bulk writes, deletion of all rows,
 * rows by id or old rows, and one-off reads beside flows that emit again on change.
 */
package chat.conversation

import com.calvavo.datastore.chat.conversation.ConversationEntity
import kotlinx.coroutines.flow.Flow

/**
 * The user's conversations, as stored in Room.
 */
abstract class ConversationDao {
    abstract suspend fun insert(conversationEntity: ConversationEntity)

    abstract suspend fun insertAll(conversations: List<ConversationEntity>)

    /**
     * Sets the preferred-advisor flag by conversation id instead of taking a whole entity.
     */
    abstract suspend fun updateAdvisorPreference(added: Boolean, conversationId: String)

    abstract suspend fun update(conversationEntity: ConversationEntity)

    abstract suspend fun deleteAllConversations()

    abstract suspend fun deleteConversationsByIds(ids: List<String>)

    abstract suspend fun deleteOldConversations()

    /**
     * Emits a number of ongoing conversations rather than their rows.
     */
    abstract fun observeOngoingCount(): Flow<Int>

    abstract fun observeAllConversations(): Flow<List<ConversationEntity>>

    abstract suspend fun getAll(): List<ConversationEntity>

    /**
     * Returns null when no conversation has that id.
     */
    abstract suspend fun getConversation(conversationId: String): ConversationEntity?

    abstract fun observeConversation(conversationId: String): Flow<ConversationEntity?>
}
