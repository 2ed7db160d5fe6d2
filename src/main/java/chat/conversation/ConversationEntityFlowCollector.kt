/*
 * Turns each list of stored conversation entities into conversation details through the manager's
 * mapping extension, and passes that list on as a successful result.
 */
package chat.conversation

import app.chat3.ConversationDetail
import app.ui.route.Result
import com.calvavo.datastore.chat.conversation.ConversationEntity
import kotlinx.coroutines.flow.FlowCollector

class ConversationEntityFlowCollector<T>(
    private val sourceCollector: FlowCollector<Result<List<ConversationDetail>>>,
    private val entityMapper: ConversationsManager,
) : FlowCollector<List<ConversationEntity>> {
    override suspend fun emit(value: List<ConversationEntity>) {
        // An empty list still produces a Success with an empty list, because this collector never
        // emits Loading or Failure.
        val data = value.map { entityMapper.run { it.toConversationDetails() } }
        sourceCollector.emit(Result.Success(data = data))
    }
}
