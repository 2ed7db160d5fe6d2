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
import vd.safeApiCall
import java.util.Locale

/**
 * Emits exactly one Result for Success or Failure; any other Result emits nothing.
 */
internal suspend fun FlowCollector<Result<ConversationDetail?>>.endConversationGQL(
    manager: ConversationsManager,
    conversationId: String,
    currentUserId: String
) {
    val result =
        safeApiCall { manager.apolloClient.mutation(EndChatMutation(EndChatMutationInput(conversationId), Optional.Present(5))).execute() }

    when (result) {
        is Result.Success -> {
            // Null when endChat, its conversation or chatDetails is missing; then nothing is
            // stored and Success(null) is emitted. Unknown feedback types and request states throw
            // IllegalStateException out of this function instead of emitting Failure.
            val conversation = result.data.endChat?.conversation?.let { chat ->
                chat.chatDetails?.let { chatDetails ->
                    // Prefer the ongoing session, otherwise fall back to the last one
                    val sessionNode = (chat.sessions?.edges?.firstOrNull { it?.node?.chatSessionDetails?.status == ConsultationStatus.ONGOING })?.node
                        ?: chat.sessions?.edges?.lastOrNull()?.node
                    // A session with no request status or advisor response gives a null key, which
                    // throws unless a RequestState has a null key. Payment status falls back to
                    // NONE instead.
                    ConversationEntity(
                        id = chatDetails.id,
                        advisor = ServerChatWithUser(
                            id = chatDetails.advisor?.userId.toString(),
                            name = chatDetails.advisor?.username,
                            profilePic = chatDetails.advisor?.profile?.displayPic,
                            userSystemId = chatDetails.advisor?.advisorRecordId
                        ),
                        user = ServerChatWithUser(
                            id = chatDetails.user?.userId.toString(),
                            name = chatDetails.user?.username,
                            profilePic = chatDetails.user?.profile?.displayPic,
                            userSystemId = chatDetails.user?.userRecordId
                        ),
                        status = chatDetails.status.name.lowercase(Locale.ROOT),
                        tag = chatDetails.tag as String?,
                        timestamp = chatDetails.modifiedAt as String?,
                        feedbackType = ChatType.values().find { it.key == chatDetails.userFeedback?.type } ?: throw IllegalStateException("Invalid key provided for FeedbackType --> ${chatDetails.userFeedback?.type}}"),
                        chatQuota = chatDetails.quota?.let { q -> ChatQuota(daysLeft = q.daysLeft, resetAt = q.resetDate, noOfDays = q.daysLeft) },
                        expertRequestStatus = sessionNode?.chatSessionDetails?.requestStatus?.name?.lowercase(Locale.ROOT).let { key -> RequestState.values().find { it.key == key } ?: throw IllegalStateException("Invalid key provided ${key}") },
                        expertInvitationStatus = sessionNode?.chatSessionDetails?.advisorResponse?.name?.lowercase(Locale.ROOT).let { e -> RequestState.values().find { it.key == e } ?: throw IllegalStateException("Invalid key provided ${e}") },
                        paymentStatus = sessionNode?.chatSessionDetails?.peerResponse?.name?.lowercase(Locale.ROOT).let { key -> PaymentStatus.values().find { it.key == key } ?: PaymentStatus.NONE },
                        isPaid = sessionNode?.chatSessionDetails?.isPaid,
                        duration = sessionNode?.chatSessionDetails?.duration.toString(),
                        extensionEnabled = sessionNode?.chatSessionDetails?.extensionEnabled,
                        quotaExhausted = chat.quotaExhausted
                    )
                }
            }

            if (conversation != null) manager.conversationStore.insertConversation(conversation)
            // Needs chatDetails present whenever a session has details, or the !! throws. Optional
            // values go through toString, so a missing startedAt is stored as the text "null".
            val sessions = result.data.endChat?.conversation?.let { chat ->
                chat.sessions?.edges?.mapNotNull { edge ->
                    edge?.node?.chatSessionDetails?.let { session ->
                        ChatSessionEntity(
                            id = session.id,
                            chatId = chat.chatDetails!!.id,
                            status = session.status.name.lowercase(Locale.ROOT),
                            startedAt = session.startedAt.toString(),
                            endedAt = session.endedAt.toString(),
                            amount = session.amount?.toString(),
                            expertRequestStatus = session.requestStatus?.name?.lowercase(Locale.ROOT).let { key -> RequestState.values().find { it.key == key } ?: throw IllegalStateException("Invalid key provided ${key}") },
                            expertInvitationStatus = session.advisorResponse?.name?.lowercase(Locale.ROOT).let { key -> RequestState.values().find { it.key == key } ?: throw IllegalStateException("Invalid key provided ${key}") },
                            paymentStatus = session.peerResponse?.name?.lowercase(Locale.ROOT).let { key -> PaymentStatus.values().find { it.key == key } ?: PaymentStatus.NONE },
                            isPaid = session.isPaid,
                            extensionEnabled = session.extensionEnabled,
                            requestType = ChatRequestType.values().find { it.key == session.requestType } ?: ChatRequestType.FREE,
                            sessionValidity = session.sessionValidity.toString()
                        )
                    }
                }
            } ?: emptyList()
            // Runs even when there are no sessions, with an empty list.
            manager.sessionStore.insertChatSessions(sessions)
            // The banner is set to ENDED even when the response had no conversation to store.
            manager.updateRalteDexBannerToDB(conversationId, currentUserId, BannerType.ENDED)
            // Built from the stored entity, not re-read from the store.
            val details = conversation?.let { manager.toConversationDetails(conversationEntity = it) }
            emit(Result.Success(details))
        }
        is Result.Failure -> {
            // Logged with the conversation id before the same error response is passed on.
            logCrashlyticsException(
                result.errorResponse.exception,
                "Error ending chat for chat id: $conversationId"
            )
            emit(Result.Failure(result.errorResponse))
        }
        else -> {}
    }
}
