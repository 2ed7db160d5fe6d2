/*
 * Observes the stored session for one id and forwards each update to a collector as a ChatSession.
 * A missing entity is passed on as null rather than skipped, and collectInto suspends for as long
 * as the store's flow keeps emitting.
 */
package chat.conversation

import app.chat3.ChatSession
import app.mapping.toChatSession
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ChatSessionUpdatesCont(
    private val manager: ConversationsManager,
    private val sessionId: String,
) {
    suspend fun collectInto(collector: FlowCollector<ChatSession?>) {
        manager.sessionStore.observe(sessionId).collect(ChatSessionUpdatesCollector(collector))
    }

    private class ChatSessionUpdatesCollector(
        private val collector: FlowCollector<ChatSession?>,
    ) : FlowCollector<ChatSessionEntity?> {
        override suspend fun emit(value: ChatSessionEntity?) {
            collector.emit(value?.toChatSession())
        }
    }
}
