/*
 * Sends a report-and-block mutation for a chat and reports the outcome through the given flow
 * collector. On success, the local conversation gets a report-sent banner and is refreshed before
 * success is emitted. On failure, the exception is logged with the conversation id and the error
 * response is emitted.
 */
package chat.conversation

import app.api.ApiExecutor
import app.api.types.ReportAndBlockChatMutationInput
import app.chat3.BannerType
import app.graphql.ReportAndBlockChatMutation
import app.ui.route.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConversationsManager.reportChatGQL(
    channel: FlowCollector<Result<Unit>>,
    conversationId: String,
    myUserId: String,
    reason: String,
    message: String
) {
    val response = ApiExecutor.execute {
        graphqlClient.mutation(
            ReportAndBlockChatMutation(ReportAndBlockChatMutationInput(conversationId, reason, message))
        ).execute()
    }
    // Results other than Success or Failure emit nothing to the collector.
    when (response) {
        is Result.Success -> {
            updateConversationBanner(conversationId, myUserId, BannerType.REPORT_SENT)
            refreshConversationV2(conversationId)
            channel.emit(Result.Success(Unit))
        }

        is Result.Failure -> {
            logCrashlyticsException(channel, response.errorResponse.exception, "Error reporting user for chat id: $conversationId")
            channel.emit(Result.Failure(response.errorResponse))
        }

        else -> {}
    }

}
