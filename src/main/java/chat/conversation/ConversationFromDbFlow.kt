/*
 * Turns a flow of conversation entities into conversation details for a collector, mapping each
 * entity through the manager. A null entity is passed on as null, so the collector also hears when
 * the conversation is absent.
 */
package chat.conversation

import app.chat3.ConversationDetail
import com.calvavo.datastore.chat.conversation.ConversationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationFromDbFlow(
    private val flow: Flow<ConversationEntity?>,
    private val manager: ConversationsManager,
) {
    suspend fun collectInto(collector: FlowCollector<ConversationDetail?>) {
        flow.collect(ConversationFromDbCollector(collector, manager))
    }

    private class ConversationFromDbCollector(
        private val collector: FlowCollector<ConversationDetail?>,
        private val manager: ConversationsManager,
    ) : FlowCollector<ConversationEntity?> {
        override suspend fun emit(value: ConversationEntity?) {
            val details = value?.let { manager.toConversationDetails(it) }
            collector.emit(details)
        }
    }
}
