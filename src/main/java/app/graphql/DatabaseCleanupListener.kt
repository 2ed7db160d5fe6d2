/*
 * Deletes stored favorites, chat messages, chat sessions, conversations and notifications each
 * time the application comes onto the screen. The deletions run in order on a background
 * coroutine. Leaving the screen does nothing.
 */
package app.graphql

import app.adapter.enums.ScalarAdapterProvider
import app.chat.ChatDao
import app.navigation.ScreenVisibilityListener
import app.notification.NotificationDao
import chat.conversation.ChatSessionSyncer
import chat.conversation.ConversationDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ui.logInfo

class DatabaseCleanupListener(
    private val chatDao: ChatDao,
    private val chatSessionSyncer: ChatSessionSyncer,
    private val conversationDao: ConversationDao,
    private val notificationDao: NotificationDao,
    scalarAdapterProvider: ScalarAdapterProvider
) : ScreenVisibilityListener {
    private var job: Job? = null
    /**
     * SupervisorJob keeps the scope usable after a failed cleanup, so a later appearance can still
     * launch a new one. Dispatchers.IO keeps the database work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onApplicationAppearedOnScreen() {
        // A cleanup still running from an earlier appearance is cancelled before a new one starts
        job?.cancel()
        job = scope.launch {
            logInfo("Initiating Past Data cleanup across all tables")
            // The deletions run one after another. If any of them throws, the remaining deletions
            // and the success log are skipped.
            chatDao.clearFavorites()
            chatDao.clearAllMessages()
            chatSessionSyncer.clearAll()
            conversationDao.clearAll()
            notificationDao.deleteAll()
            logInfo("Past Data cleanup across all tables successful")
        }
    }

    override fun onApplicationDisappearedFromScreen() {

    }
}
