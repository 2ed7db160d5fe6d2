package app.graphql

import chat.conversation.ChatSessionSyncer
import chat.conversation.ConversationDao

/** Deletes every stored chat session (the name [DatabaseCleanupListener] calls it by). */
internal suspend fun ChatSessionSyncer.clearAll() = deleteAllSessions()

/** Deletes every stored conversation (the name [DatabaseCleanupListener] calls it by). */
internal suspend fun ConversationDao.clearAll() = deleteAllConversations()
