/*
 * Deletes a chat through a remove mutation and emits the outcome to a flow collector, changing the
 * manager's local conversation state only once the server call succeeds.
 */
package chat.conversation

import app.chat3.BannerType
import ui.ChatUtils
import api.ApiExecutor
import app.graphql.RemoveChatMutation
import kotlinx.coroutines.flow.FlowCollector
import app.ui.route.Result
import app.api.types.RemoveChatMutationInput

class DeleteConversationSuspend(
    private val manager: ConversationsManager,
    private val chatId: String,
    private val userId: String
) {
    /**
     * Sends only the chat id; userId is not part of the request and is used locally afterwards.
     */
    private class DeleteConversationFetch(
        private val manager: ConversationsManager,
        private val chatId: String
    ) {
        suspend operator fun invoke() =
            ApiExecutor.execute {
                manager.graphApi.mutate(
                    RemoveChatMutation(
                        RemoveChatMutationInput(
                            chatId = chatId
                        )
                    )
                ).execute()
            }
    }

    suspend operator fun invoke(collector: FlowCollector<Result<Boolean?>>) {
        when (val result = DeleteConversationFetch(manager, chatId).invoke()) {
            is Result.Success -> {
                // The banner is set to deleted before the conversation is cleared, and neither
                // step runs on failure.
                manager.updateConversationState(chatId, userId, BannerType.DELETED)
                manager.clearConversationOnActionDeleted(chatId)
                // Emits null when the response lacks a removeChat payload, even though the call
                // succeeded.
                collector.emit(Result.Success(result.data.removeChat?.success))
            }
            is Result.Failure -> {
                // The failure reaches the collector before the exception is logged.
                collector.emit(Result.Failure(result.errorResponse))
                ChatUtils.logCrashlyticsException(
                    collector,
                    result.errorResponse.exception,
                    "Error deleting chat for chat id: $chatId"
                )
            }
            // Other result states emit nothing
            else -> Unit
        }
    }
}
