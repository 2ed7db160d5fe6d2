/*
 * Ends a conversation on the server through a GraphQL mutation and mirrors the result locally. On
 * success, the returned chat details and session edges are written to the conversation and session
 * stores, the banner is set to ended, and the rebuilt detail is emitted. On failure, the exception
 * is logged and the failure is emitted.
 */
package chat.conversation

import app.graphql.EndChatMutation
import com.apollographql.apollo3.api.Optional
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import com.calvavo.datastore.chat.conversation.ConversationEntity
import com.calvavo.datastore.models.ServerChatWithUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import app.chat3.BannerType
import app.chat3.ChatRequestType
import app.chat3.ChatType
import app.chat3.ConversationDetail
import app.chat3.PaymentStatus
import app.chat3.RequestState
import kotlinx.coroutines.flow.FlowCollector
import app.api.types.ConsultationStatus
import app.api.types.EndChatMutationInput
import app.ui.route.Result
import ui.logCrashlyticsException
import app.network2.ApiExecutor
import java.util.Locale

internal suspend fun FlowCollector<Result<ConversationDetail?>>.endConversationGQL(
    manager: ConversationsManager,
    conversationId: String,
    currentUserId: String
) {
    // ApiExecutor wraps the call in a Result, and its subtype picks the branch below.
    val result =
        ApiExecutor.execute { manager.apolloClient.mutation(EndChatMutation(EndChatMutationInput(conversationId), Optional.Present(5))).execute() }

    when (result) {
        is Result.Success -> {
            val data = result.data.endChat?.data
            // Null edges and nodes are dropped, and a missing sessions list becomes empty.
            val sessions = data?.sessions?.edges?.mapNotNull { it?.node?.chatSessionDetails }.orEmpty()
            val conversation = data?.chatDetails?.toConversationEntity(sessions, data.isPreferredAdvisor)
            // The conversation is stored only when chatDetails came back, but the session insert
            // and banner update still run.
            if (conversation != null) manager.conversationStore.insert(conversation)
            manager.sessionStore.insertSessions(sessions.map { it.toSessionEntity(conversationId) })
            manager.updateRalteDexBannerToDB(conversationId, currentUserId, BannerType.ENDED, null)
            // This is null when no chatDetails were returned, so a success can carry null.
            val details = conversation?.let { manager.toConversationDetails(it) }
            emit(Result.Success(details))
        }
        is Result.Failure -> {
            logCrashlyticsException(
                result.errorResponse.exception,
                "Error ending chat for chat id: $conversationId"
            )
            emit(Result.Failure(result.errorResponse))
        }
        else -> {}
    }
}
