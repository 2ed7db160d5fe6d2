/*
 * Creates a chat request through one of two GraphQL mutations, chosen by the request type, and
 * emits the mapped ChatRequest or the failure into the calling flow collector. FREE uses the plain
 * create mutation. RECONNECT uses the reconnect mutation and can name a preferred advisor. Any
 * other type emits nothing. A successful, non-null mapped result is also saved to local storage
 * after it is emitted.
 */
package chatrequest

import app.api.types.CreateChatRequestMutationInput
import app.api.types.ReconnectRequestInput
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.graphql.CreateChatRequestMutation
import app.graphql.CreateReconnectChatRequestMutation
import app.profile.model.UserTag
import app.ui.route.Result
import kotlinx.coroutines.flow.FlowCollector
import app.base.toPostModel
import app.base.toPostModelFromAlt
import network.ApiExecutor

/**
 * Unlike the cancel flow, this emits no Loading state; the first emission is the final Success or
 * Failure.
 */
suspend fun FlowCollector<Result<ChatRequest?>>.chatRequestApiResponse(
    dataSource: ChatRequestDataSource,
    chatRequestType: ChatRequestType,
    userTag: UserTag,
    requestId: String?,
    cursor: String?
) {
    when (chatRequestType) {
        ChatRequestType.FREE -> {
            when (
                val result = ApiExecutor.execute {
                    dataSource.graphApi.mutation(
                        CreateChatRequestMutation(
                            input = CreateChatRequestMutationInput(
                                tagId = userTag.id,
                                moodRecording = requestId.toString()
                            )
                        )
                    ).execute()
                }
            ) {
                is Result.Success -> {
                    emit(Result.Success(result.data.toPostModel()))
                    // The response is mapped a second time here. A null mapping is still emitted
                    // as Success above but is not saved.
                    result.data.toPostModel()?.let {
                        dataSource.localSource.saveChatRequest(it.toEntity())
                    }
                }
                is Result.Failure -> emit(Result.Failure(result.errorResponse))
                else -> {}
            }
        }
        ChatRequestType.RECONNECT -> {
            when (
                val result = ApiExecutor.execute {
                    // A null cursor sends preferredAdvisorId as Optional.Absent, which leaves the
                    // field out of the input; otherwise the cursor is sent as its value.
                    dataSource.graphApi.mutation(
                        CreateReconnectChatRequestMutation(
                            input = ReconnectRequestInput(
                                tagId = userTag.id,
                                moodRecording = requestId.toString(),
                                preferredAdvisorId = if (cursor == null) com.apollographql.apollo3.api.Optional.Absent else com.apollographql.apollo3.api.Optional.Present(cursor)
                            )
                        )
                    ).execute()
                }
            ) {
                is Result.Success -> {
                    emit(Result.Success(result.data.toPostModelFromAlt()))
                    result.data.toPostModelFromAlt()?.let {
                        dataSource.localSource.saveChatRequest(it.toEntity())
                    }
                }
                is Result.Failure -> emit(Result.Failure(result.errorResponse))
                else -> {}
            }
        }
        else -> {}
    }
}
