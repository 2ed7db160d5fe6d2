/*
 * Resumes a chat on the server for the given duration, stores the returned conversation and its
 * sessions locally, and then reports the outcome to the collector. Loading is always emitted
 * first. Success or Failure follows, depending on the call's result.
 */
package chat.conversation

import app.api.types.ConsultationStatus
import app.api.types.ResumeChatMutationInput
import app.chat3.ChatRequestType
import app.chat3.ChatType
import app.chat3.ConversationDetail
import app.chat3.PaymentStatus as ChatPaymentStatus
import app.chat3.RequestState
import app.graphql.ResumeChatMutation
import app.network2.ApiExecutor
import app.ui.route.Result
import com.apollographql.apollo3.api.Optional
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import com.calvavo.datastore.chat.conversation.ConversationEntity
import com.calvavo.datastore.models.ServerChatWithUser
import kotlinx.coroutines.flow.FlowCollector

suspend fun ConversationsManager.extendConversation(
    chatId: String,
    limit: Int,
    _collector: FlowCollector<Result<ConversationDetail?>>,
) {
    // Loading is emitted before the network call, so observers see progress even when the call
    // fails.
    _collector.emit(Result.Loading(null))
    when (
        val response =
            ApiExecutor.execute {
                // The mutation asks for five sessions and sets reconnect to false.
                apolloClient.mutation(
                    ResumeChatMutation(
                        ResumeChatMutationInput(
                            chatId = chatId,
                            duration = limit,
                            reconnect = Optional.Present(false),
                        ),
                        noOfSessions = Optional.Present(5),
                    ),
                ).execute()
            }
    ) {
        is Result.Success -> {
            val resumeAdvisorData = response.data.resumeChat?.data
            // Null edges, nodes or session details are dropped, and a missing session list becomes
            // an empty list, so the session insert below always runs.
            val sessions = resumeAdvisorData?.sessions?.edges?.mapNotNull { it?.node?.chatSessionDetails }.orEmpty()
            // With no chat data, nothing is stored for the conversation and the result is null.
            val convoEntity = resumeAdvisorData?.chatDetails?.toConversationEntity(sessions, resumeAdvisorData.isPreferredAdvisor)
            convoEntity?.let { conversationStore.insert(it) }
            // Sessions are stored under the requested chatId, even when no conversation entity was
            // built.
            sessionStore.insertSessions(sessions.map { it.toSessionEntity(chatId) })

            val result = convoEntity?.toConversationDetails()
            _collector.emit(Result.Success(result))
        }

        is Result.Failure -> {
            // The error response is passed on unchanged, and nothing is written to either store.
            _collector.emit(Result.Failure(response.errorResponse))
        }

        else -> {}
    }
}
