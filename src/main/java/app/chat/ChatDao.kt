package app.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.calvavo.datastore.chat.ChatMessageEntity
import com.calvavo.datastore.chat.FavoriteMessageEntity
import com.calvavo.datastore.chat.SystemMessageEntity
import com.calvavo.datastore.chat.TypedMessageEntity
import com.calvavo.datastore.feedback.FeedbackEntity

import kotlinx.coroutines.flow.Flow

import java.time.Instant

@Dao
interface ChatDao {

    /**
     * ABORT makes a second insert of the same favorite key throw instead of overwriting the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertFavoriteMessage(message: FavoriteMessageEntity)

    @Query("SELECT messageId FROM favorite_messages ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastFavoriteMessageId(): String?

    @Query("DELETE FROM favorite_messages WHERE messageId = :messageId")
    suspend fun removeFavoriteMessage(messageId: String)

    @Query("SELECT COUNT(*) FROM favorite_messages WHERE conversationId = :conversationId")
    suspend fun countFavoriteMessages(conversationId: String): Int

    /**
     * This only deletes favorites with a non-null messageId; clearFavorites deletes every row.
     */
    @Query("DELETE FROM favorite_messages WHERE messageId IS NOT NULL")
    suspend fun clearFavoriteMessages()

    /**
     * Removes the newest favorite and clears the flag on its chat row in one transaction, so
     * neither change persists alone.
     */
    @Transaction
    suspend fun updateFavoriteMessage() {
        // The id must be read before removal, or the newest-favorite lookup would return the next
        // row.
        val messageId = getLastFavoriteMessageId() ?: return
        removeFavoriteMessage(messageId)
        setMessageFavorite(false, messageId)
    }
    @Query("SELECT COUNT(*) FROM chat_messages")
    suspend fun countAllMessages(): Int

    /**
     * Emits the whole conversation oldest first, and emits again whenever chat_messages changes.
     */
    @Transaction
    @Query("SELECT * FROM chat_messages WHERE conversationId = :id ORDER BY createTs ASC")
    fun observeMessages(id: String): Flow<List<ChatMessageEntity>>

    /**
     * REPLACE deletes any row with a clashing key and inserts the incoming copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatMessages(messages: List<ChatMessageEntity>)

    @Update
    suspend fun updateChatMessages(messages: List<ChatMessageEntity>)

    /**
     * A null messageId lets every message through; otherwise only that message and BOT messages
     * older than it pass. A null since makes the bound createTs >= createTs, which is always true.
     */
    @Transaction
    @Query("""
        SELECT * FROM chat_messages WHERE conversationId = :id
            AND (
                :messageId IS NULL
                OR (sender = 'BOT' AND createTs < (SELECT createTs FROM chat_messages WHERE id = :messageId))
                OR id = :messageId
            )
            AND createTs >= IFNULL(:since, createTs)
            ORDER BY createTs DESC
    """)
    suspend fun queryMessages(
        id: String,
        userId: String,
        limit: Int = 0,
        offset: Int = 0,
        messageId: String? = null,
        since: Instant? = null
    )

    @Query("SELECT token from pagination_tokens_table WHERE messageId = :messageId")
    suspend fun getPreviousToken(messageId: String): String

    @Query("SELECT * FROM pre_chat_typed_table")
    fun observeLatestMessage(): Flow<ChatMessageEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTypedMessage(message: TypedMessageEntity)

    @Query("""DELETE FROM 
        chat_messages WHERE conversationId = :id
    """)
    suspend fun deleteMessagesForConversation(id: String)

    @Query("DELETE FROM chat_messages WHERE id = :messageId")
    suspend fun deleteMessage(messageId: String)

    @Query("UPDATE " + SystemMessageEntity.TABLE_NAME + " SET is_read = 1 WHERE id = :id AND messageType = 'RECEIVED'")
    suspend fun deleteFavoriteMessage(id: String)

    /**
     * Null when the conversation has no meta row or no lastReadTime.
     */
    @Query("SELECT lastReadTime FROM conversation_meta WHERE id = :conversationId")
    suspend fun getLastReadTime(conversationId: String): Instant?

    @Query("SELECT unreadCount FROM conversation_meta WHERE id = :conversationId")
    suspend fun countUnreadMessages(conversationId: String): Int

    @Query("SELECT unreadCount FROM conversation_meta WHERE id = :conversationId")
    fun observeUnreadCount(conversationId: String): Flow<Int>

    @Update
    suspend fun updateChatMessage(message: ChatMessageEntity)

    @Query("UPDATE chat_messages SET isStar =:isStar WHERE id = :messageId")
    suspend fun setMessageFavorite(isStar: Boolean,messageId: String)

    @Query("SELECT * FROM favorite_messages ORDER BY timestamp DESC")
    fun observeFavoriteMessages(): Flow<List<FavoriteMessageEntity>>

    @Query("DELETE FROM favorite_messages")
    suspend fun clearFavorites()

    @Query("UPDATE chat_messages SET content=:text WHERE id = :messageId")
    suspend fun updateMessageText(messageId: String, text: String)

    /**
     * Matching on both ids leaves the row unchanged if the message belongs to another
     * conversation.
     */
    @Query("UPDATE chat_messages SET status =:status, syncState = :syncState WHERE conversationId = :conversationId AND id = :messageId")
    suspend fun updateMessageStatus(conversationId: String, messageId: String, status: Int, syncState: Int)

    @Query("SELECT * FROM chat_messages WHERE id = :messageId")
    suspend fun getMessageById(messageId: String): ChatMessageEntity?

    @Query("UPDATE conversation_meta SET unreadCount = :count WHERE id = :conversationId")
    suspend fun updateUnreadCount(conversationId: String, count: Int)

    @Query("UPDATE conversation_meta SET lastReadTime = :time WHERE id = :conversationId")
    suspend fun updateLastRead(conversationId: String, time: Instant)

    //SYSTEM_MESSAGES
    @Query("SELECT * FROM " + SystemMessageEntity.TABLE_NAME + " WHERE conversationId = :id")
    fun observeSystemMessages(id: String): Flow<List<SystemMessageEntity?>>

    /**
     * Null when no system message has this id.
     */
    @Query("SELECT * FROM " + SystemMessageEntity.TABLE_NAME + " WHERE id=:id")
    suspend fun getSystemMessageById(id: String): SystemMessageEntity?

    @Query("SELECT * FROM " + SystemMessageEntity.TABLE_NAME + " ORDER BY createTs DESC LIMIT 1")
    fun observeLatestSystemMessage(): Flow<SystemMessageEntity?>

    @Query("DELETE FROM " + SystemMessageEntity.TABLE_NAME + " WHERE id=:id")
    suspend fun deleteSystemMessagesById(id: String)

    @Query("DELETE FROM " + SystemMessageEntity.TABLE_NAME + " WHERE id is NOT null")
    suspend fun clearSystemMessages()

    @Query("DELETE FROM " + SystemMessageEntity.TABLE_NAME + " WHERE conversationId = :id")
    suspend fun deleteSystemMessages(id: String)

    /**
     * REPLACE overwrites any stored system message that shares a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSystemMessages(messages: List<SystemMessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSystemMessage(messageEntity: SystemMessageEntity)

    @Query("DELETE FROM chat_messages")
    suspend fun clearAllMessages()

    /**
     * With the default ABORT strategy, inserting an existing feedback key throws.
     */
    @Insert
    suspend fun insertFeedback(feedback: FeedbackEntity)

    @Query("SELECT * FROM feedback_table")
    fun observeFeedback(): Flow<List<FeedbackEntity>>

    @Query("UPDATE chat_messages SET syncState = :syncState WHERE id = :messageId")
    suspend fun updateSyncState(messageId: String, syncState: Int)

    /**
     * Status, retry count and the SDK's id of a chat message ("UPDATE ChatMessageEntity SET status=?,
     * retry=?, beldaZaId=? WHERE id=?" in the generated DAO).
     */
    @Query("UPDATE ChatMessageEntity SET status = :messageStatus, retry = :retry, beldaZaId = :beldaZaId WHERE id = :id")
    suspend fun updateChatMessageEngineState(id: String, messageStatus: String, retry: Int, beldaZaId: Int)

    /** As [updateChatMessageEngineState], with a new createdAt. */
    @Query("UPDATE ChatMessageEntity SET status = :messageStatus, retry = :retry, beldaZaId = :beldaZaId, createdAt = :createdAt WHERE id = :id")
    suspend fun updateChatMessageStatusAndCreatedAt(id: String, messageStatus: String, retry: Int = 0, beldaZaId: Int = 0, createdAt: Instant)

    /** Text, status and the SDK's id of a chat message. */
    @Query("UPDATE ChatMessageEntity SET message = :message, status = :messageStatus, beldaZaId = :beldaZaId WHERE id = :id")
    suspend fun updateChatMessageContentById(id: String, message: String, messageStatus: String, beldaZaId: Int)

    /** As [updateChatMessageContentById], with a new createdAt. */
    @Query("UPDATE ChatMessageEntity SET message = :message, status = :messageStatus, beldaZaId = :beldaZaId, createdAt = :createdAt WHERE id = :id")
    suspend fun updateChatMessageContentAndCreatedAt(id: String, message: String, messageStatus: String, beldaZaId: Int, createdAt: Instant)

    /**
     * A one-shot read of rows with syncState 1; updateSyncState moves a row into or out of this
     * set.
     */
    @Query("SELECT * FROM chat_messages WHERE syncState = 1")
    fun getPendingMessages(): List<ChatMessageEntity>
}
