/*
 * Runs the cancel-chat-request mutation inside a flow collector. It emits Loading first, then
 * either Success carrying the cancelled request's id or Failure. On success, the locally stored
 * chat requests are cleared. On failure, the exception is logged and the error response is passed
 * through.
 */
package chatrequest

import app.api.types.CancelChatRequestInput
import app.graphql.CancelChatRequestMutation
import app.ui.route.Result
import kotlinx.coroutines.flow.FlowCollector
import network.ApiExecutor
import ui.ChatUtils

suspend fun FlowCollector<Result<String?>>.cancelChatRequestFlow(
    dataSource: ChatRequestDataSource,
    chatRequestId: String
) {
    emit(Result.Loading(null))

    when (
        val result = ApiExecutor.execute {
            dataSource.graphApi.mutation(
                CancelChatRequestMutation(
                    input = CancelChatRequestInput(
                        chatRequestId = chatRequestId
                    )
                )
            ).execute()
        }
    ) {
        is Result.Success -> {
            // This runs before Success is emitted, so the local clear has finished by the time
            // collectors receive the result.
            dataSource.localSource.clearChatRequests()
            emit(
                Result.Success(
                    data = result.data.cancelChatRequest?.data?.id
                )
            )
        }
        is Result.Failure -> {
            ChatUtils.logCrashlyticsException(
                this,
                exception = result.errorResponse.exception,
                message = "Error cancelling chat request for id: $chatRequestId"
            )
            emit(Result.Failure(result.errorResponse))
        }
        else -> {
            // No-op
        }
    }
}
