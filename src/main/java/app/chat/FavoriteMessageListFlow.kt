/*
 * Turns a flow of favorite message entity lists into a flow of chat message lists. Collecting it
 * collects the upstream through the inner collector. That collector copies each favorite entity
 * into a ChatMessageEntity, converts it with toChatMessage, and emits the mapped list downstream
 * in the same order.
 */
package app.chat

import app.chat3.ChatMessage
import app.mapping.toChatMessage
import com.calvavo.datastore.chat.ChatMessageEntity
import com.calvavo.datastore.chat.FavoriteMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteMessageListFlow(
    private val upstream: Flow<List<FavoriteMessageEntity>>
) : Flow<List<ChatMessage>> {

    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        upstream.collect(FavoriteMessageListCollector(collector))
    }

    /**
     * Declared inner so that it can call the outer class's private toChatMessageEntity extension.
     */
    private inner class FavoriteMessageListCollector(
        private val downstream: FlowCollector<List<ChatMessage>>
    ) : FlowCollector<List<FavoriteMessageEntity>> {
        override suspend fun emit(value: List<FavoriteMessageEntity>) {
            // An empty upstream list is emitted as an empty list.
            downstream.emit(value.map { it.toChatMessageEntity().toChatMessage() })
        }
    }

    // The last two constructor parameters of ChatMessageEntity keep their defaults.
    private fun FavoriteMessageEntity.toChatMessageEntity() =
        ChatMessageEntity(
            id, senderId, receiverId,
            message, messageType, conversationId, sessionId,
            createdAt, status, isRead, retry, beldaZaId, isStar
        )

}
