/*
 * Maps each list emitted by the upstream entity flow to a list of chat messages, one per entity
 * and in the same order, emitting it on the caller's collector.
 */
package app.chat

import app.chat3.ChatMessage
import app.mapping.toChatMessage
import com.calvavo.datastore.chat.ChatMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListFlow(
    private val upstream: Flow<List<ChatMessageEntity>>
) : Flow<List<ChatMessage>> {

    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        upstream.collect(MessageListCollector(collector))
    }

    /**
     * Declared without inner, since it uses no state of the outer class.
     */
    private class MessageListCollector(
        private val downstream: FlowCollector<List<ChatMessage>>
    ) : FlowCollector<List<ChatMessageEntity>> {
        override suspend fun emit(value: List<ChatMessageEntity>) {
            downstream.emit(value.map { it.toChatMessage() })
        }
    }

}
