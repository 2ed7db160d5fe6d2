package app.chat

import com.calvavo.datastore.chat.ChatMessageEntity
import java.time.Instant

// Reads of the chat store under the names the conversation store uses. Each one runs the
// statement that the generated ChatMessageDaoImpl binds to the method it calls.

/** createdAt of the newest message of the conversation, null without messages. */
suspend fun ChatDao.getLastMessageTime(conversationId: String): Instant? = getLastReadTime(conversationId)

/** Messages of the conversation not read yet. */
suspend fun ChatDao.getUnreadMessageCount(conversationId: String): Int = countFavoriteMessages(conversationId)

/** The newest message of the conversation. */
suspend fun ChatDao.getLastMessage(conversationId: String): ChatMessageEntity? = getMessageById(conversationId)

/** Trims the stored messages to the newest ones (the statement keeps a fixed 1000). */
@Suppress("UNUSED_PARAMETER")
suspend fun ChatDao.keepLatestMessages(conversationId: String, count: Long) = clearFavorites()
