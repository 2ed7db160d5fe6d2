package chat.conversation

import app.api.types.ConsultationStatus
import app.api.types.ResumeChatMutationInput
import app.chat3.ChatRequestType
import app.chat3.ChatType
import app.chat3.ConversationDetail
import app.chat3.PaymentStatus as ChatPaymentStatus
import app.chat3.RequestState
import app.graphql.ResumeChatMutation
import app.network.ApiExecutor
import app.ui.route.Result
import com.apollographql.apollo3.api.Optional
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import com.calvavo.datastore.chat.conversation.ConversationEntity
import com.calvavo.datastore.models.ServerChatWithUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading first, then Success or Failure. Any other result variant emits nothing after
 * Loading. A missing chatDetails yields Success(null).
 */
suspend fun ConversationsManager.extendConversation(
    chatId: String,
    limit: Int,
    _collector: FlowCollector<Result<ConversationDetail?>>,
) {
    _collector.emit(Result.Loading(null))
    when (
        val response =
            ApiExecutor.execute {
                // Resumes without reconnecting and asks for up to 5 sessions, the same edges that
                // fill the sessions below.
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
            val chatDetails = resumeAdvisorData?.chatDetails

            // With no chatDetails, nothing is stored for the conversation and the result is null.
            val convoEntity = chatDetails?.let {
                ConversationEntity(
                    chatId = it.chatId,
                    advisor = ServerChatWithUser(
                        userId = it.advisor?.userId.toString(),
                        username = it.advisor?.username,
                        displayPic = it.advisor?.profile?.displayPic,
                        profileId = it.advisor?.advisorRecordId,
                    ),
                    user = ServerChatWithUser(
                        userId = it.user?.userId.toString(),
                        username = it.user?.username,
                        displayPic = it.user?.profile?.displayPic,
                        profileId = it.user?.userRecordId,
                    ),
                    status = it.status.name.lowercase(),
                    createdAt = it.createdAt as String,
                    modifiedAt = it.modifiedAt as String,
                    feedbackType = ChatType.entries.find { type ->
                        type.value == it.userFeedback?.type
                    } ?: error(
                        "Invalid key provided for FeedbackType --> " + "${it.userFeedback?.type}}",
                    ),
                    // Ongoing session's connection id if it is a string, else the first session's.
                    displayActiveSessionId = resumeAdvisorData?.sessions?.edges
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            // A null connectionId on the first session passes through toString(),
                            // so it is stored as the text "null".
                            it.find { edge -> edge?.node?.chatSessionDetails?.status == ConsultationStatus.ONGOING }?.node?.chatSessionDetails?.connectionId as? String
                                ?: it.firstOrNull()?.node?.chatSessionDetails?.connectionId.toString()
                        },
                    isPreferredAdvisor = resumeAdvisorData?.isPreferredAdvisor,
                )
            }
            // The conversation is inserted before its sessions.
            convoEntity?.let { conversationStore.insertConversation(it) }
            // The !! on chatDetails throws if any session details arrive without chatDetails. For
            // extensionRequestAdvisor and extensionRequestPeer, a null status is still looked up,
            // and no match throws. extensionStatus falls back to NONE and requestType falls back
            // to FREE.
            val chatSessionEntities =
                resumeAdvisorData?.sessions?.edges?.mapNotNull { edge ->
                    edge?.node?.chatSessionDetails?.let { session ->
                        ChatSessionEntity(
                            connectionId = session.id,
                            chatId = chatDetails!!.chatId,
                            status = session.status.name.lowercase(),
                            createdAt = session.createdAt.toString(),
                            modifiedAt = session.modifiedAt.toString(),
                            duration = session.duration?.toString(),
                            extensionRequestAdvisor = session.advisorResponse?.name?.lowercase()
                                .let { status ->
                                    RequestState.entries.find { it.value == status }
                                        ?: error("Invalid key provided " + "$status")
                                },
                            extensionRequestPeer = session.peerResponse?.name?.lowercase()
                                .let { status ->
                                    RequestState.entries.find { it.value == status }
                                        ?: error("Invalid key provided " + "$status")
                                },
                            extensionStatus = session.extensionStatus?.name?.lowercase()
                                ?.let { status -> ChatPaymentStatus.entries.find { it.value == status } }
                                ?: ChatPaymentStatus.NONE,
                            extensionEnabled = session.extensionEnabled,
                            extensionCount = session.connectionId.toString(),
                            isPaid = session.isPaid,
                            requestType =
                                session.type.let { type ->
                                    ChatRequestType.entries.find { it.value == type } ?: ChatRequestType.FREE
                                },
                            startTime = session.startTime.toString(),
                        )
                    }
                } ?: emptyList()
            // Called even when the list is empty.
            sessionStore.insertSessions(chatSessionEntities)

            val result = convoEntity?.toConversationDetails()
            _collector.emit(Result.Success(result))
        }

        is Result.Failure -> {
            // Forwards the error response unchanged; nothing is written to the stores on failure.
            _collector.emit(Result.Failure(response.errorResponse))
        }

        else -> {}
    }
}
