/*
 * Refreshes one conversation by id and passes the outcome to the collector: Loading first, then
 * Success or Failure.
 */
package chat.conversation

import app.chat3.ConversationDetail
import app.ui.route.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun ConversationsManager.getAndRefreshConversationV2(
    conversationId: String,
    _collector: FlowCollector<Result<ConversationDetail?>>,
) {
    _collector.emit(Result.Loading())

    // Any other result emits nothing after Loading.
    when (val result = refreshConversationV2(conversationId)) {
        is Result.Success -> _collector.emit(Result.Success(result.data))
        is Result.Failure -> _collector.emit(Result.Failure(result.errorResponse))
        else -> {}
    }
}
