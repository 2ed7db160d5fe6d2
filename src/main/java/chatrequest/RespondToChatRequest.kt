/*
 * Sends a GraphQL mutation that accepts or rejects a chat request and turns the reply into domain
 * objects for a flow collector. The invoke operator first emits Loading and then runs the mutation
 * through ApiExecutor. On success it maps the returned chat into a ConversationDetail and hands it
 * to the data source's store. It then maps the request details into a ChatRequest, which it emits
 * as Success. A failure is re-emitted with its error response, and any other result emits nothing
 * more.
 */
package chatrequest

import api.ApiExecutor
import com.apollographql.apollo3.api.Optional
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import app.graphql.AcceptOrRejectChatRequestMutation
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import app.chat3.ChatRequest
import app.chat3.ChatSession
import app.chat3.ChatType
import app.chat3.ConversationDetail
import app.chat3.PaymentStatus
import app.chat3.RequestState
import app.ui.route.Result
import app.chat.state.SessionStatus
import app.api.types.AcceptOrRejectChatRequestInput
import app.api.types.ConsultationStatus
import app.user.BaseUser

/**
 * The constructor values are fixed, so every invoke call sends the same request id and the same
 * decision.
 */
class RespondToChatRequest(private val dataSource: ChatRequestDataSource, private val chatRequestId: String, private val forceRefresh: Boolean) {

    /**
     * Each call emits one Loading, then at most one Success or Failure; a Success can carry a null
     * ChatRequest.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<ChatRequest?>>) {
        collector.emit(Result.Loading(null))
        // apply lets the block below reach the data source's graphApi without qualifying it.
        dataSource.apply {
            ApiExecutor.execute {
                // The isAccepted field carries forceRefresh, so true accepts the request and false
                // rejects it; noOfSessions is sent as a present value of five rather than omitted.
                graphApi.mutation(
                    AcceptOrRejectChatRequestMutation(
                        input = AcceptOrRejectChatRequestInput(
                            chatRequestId = chatRequestId,
                            isAccepted = forceRefresh
                        ),
                        noOfSessions = Optional.Present(5)
                    )
                ).execute()
            }.run {
                when (this) {
                    is Result.Success -> {
                        // chatDetail stays null when any link in this reply path is null, and that
                        // null is still handed to the store below.
                        val chatDetail = data.acceptOrRejectChatRequest?.data?.chat?.chatDetails
                            ?.let { chat ->
                                val chatId = chat.id
                                val user = chat.user.toDomain()
                                val advisor = chat.advisor.toDomain()
                                // A status matches when the lowercased server enum name equals a
                                // SessionStatus value; an unknown name falls back to Cancelled
                                // rather than throwing.
                                val status =
                                    SessionStatus.values().firstOrNull { it.value == chat.status.name.lowercase() }
                                        ?: SessionStatus.Cancelled
                                // The ongoing session is the first edge whose status is ONGOING;
                                // its id and connection id feed the active session and connection
                                // id below.
                                val ongoingSessionDetail = data.acceptOrRejectChatRequest?.data?.chat
                                    ?.sessions?.edges
                                    ?.find { it?.node?.chatSessionDetails?.status == ConsultationStatus.ONGOING }
                                    ?.node?.chatSessionDetails
                                val activeSession = ongoingSessionDetail?.id

                                val activeSessionId = activeSession.toString()
                                // Keep only the seconds part of the timestamp and read it as UTC
                                val modifiedAt = try {
                                    // The substring throws if the text is shorter than 19
                                    // characters, and parse throws if those characters are not an
                                    // ISO-8601 date-time; either way the current time is used
                                    // instead.
                                    Instant.parse(chat.modifiedAt.toString().substring(0, 19) + ".0Z")
                                } catch (e: Exception) {
                                    Instant.now()
                                }
                                // The feedback type must equal a ChatType value exactly, with no
                                // lowercasing, including when it is null; no match throws
                                // IllegalStateException, which aborts the whole success branch
                                // before anything is stored or emitted.
                                val feedbackType =
                                    chat.userFeedback?.type.let { type ->
                                        ChatType.values().find { it.value == type }
                                            ?: error("Invalid key provided for FeedbackType --> $type}")
                                    }
                                // The cast throws ClassCastException if the scalar did not arrive
                                // as a String.
                                val createdAt = chat.createdAt as String
                                // The quota stays null when the reply has no quota object.
                                val quota = chat.quota?.let { ChatQuota(it.daysLeft, it.resetDate, it.quotaLeft) }
                                // One entry per edge, in server order; an edge without session
                                // details becomes null here and is dropped only when passed to
                                // ConversationDetail, so index 0 below may be null.
                                val sessions =
                                    data.acceptOrRejectChatRequest?.data?.chat?.sessions?.edges?.map {
                                        it?.node?.chatSessionDetails?.let { sessionDetail ->
                                            val peerResponseType =
                                                sessionDetail.peerResponse?.name?.lowercase()
                                                    .let { name ->
                                                        RequestState.values().find { type -> type.value == name }
                                                            ?: error("Invalid key provided $name")
                                                    }
                                            // The advisor response follows the same rule as the
                                            // peer response: an unmatched or missing name throws.
                                            val advisorResponseType =
                                                sessionDetail.advisorResponse?.name?.lowercase()
                                                    .let { name ->
                                                        RequestState.values().find { type -> type.value == name }
                                                            ?: error("Invalid key provided $name")
                                                    }
                                            // An unmatched or missing extension status falls back
                                            // to NONE instead of throwing.
                                            val extensionStatus = sessionDetail.extensionStatus?.name?.lowercase().let { name ->
                                                PaymentStatus.values().find { type -> type.value == name }
                                            } ?: PaymentStatus.NONE

                                            // Every session reuses the chat-level status computed
                                            // above, not a status of its own.
                                            ChatSession(
                                                createdAt = sessionDetail.createdAt.toString(),
                                                modifiedAt = sessionDetail.modifiedAt.toString(),
                                                sessionId = sessionDetail.id,
                                                status = status,
                                                peerResponseType = peerResponseType,
                                                advisorResponseType = advisorResponseType,
                                                extensionStatus = extensionStatus,
                                                extensionEnabled = sessionDetail.extensionEnabled,
                                                chatDuration = sessionDetail.duration.toString(),
                                                connectionId = sessionDetail.connectionId.toString()
                                            )
                                        }
                                    }
                                // The connection id is null when there are no sessions. Otherwise
                                // it is the ongoing session's connection id if that is a String,
                                // or else the first edge's connection id as text. Example: with
                                // edges A and B where B is ongoing, B's id is used; with no
                                // ongoing session, A's is used.
                                val connectionId = if (sessions.isNullOrEmpty()) null else {
                                    (ongoingSessionDetail?.connectionId as? String)
                                        ?: (sessions?.get(0)?.connectionId.toString())
                                }

                                ConversationDetail(
                                    id = chatId,
                                    baseUser = user,
                                    chatWithAdvisor = advisor,
                                    status = status,
                                    createdAt = createdAt,
                                    modifiedAt = modifiedAt,
                                    isUnreadMessage = false,
                                    lastMessage = null,
                                    isLastMsgFromUser = null,
                                    submittedFeedbackType = feedbackType,
                                    connectionId = connectionId,
                                    activeSessionId = activeSessionId,
                                    sessions = sessions?.filterNotNull(),
                                    chatDuration = null,
                                    chatQuota = quota
                                )
                            }
                        // The conversation is stored before the request is mapped, so a failure in
                        // the request mapping below still leaves the chat stored.
                        dataSource.store.updateConversationAndSessionsToDB(chatDetail)

                        // chatRequest is null when the reply has no request details; missing user
                        // fields become empty strings, and displayPic stays nullable.
                        val chatRequest = data.acceptOrRejectChatRequest?.data?.chatRequestDetails?.let { chatRequestDetail ->
                            val user = BaseUser(
                                id = chatRequestDetail.user?.id ?: "",
                                username = chatRequestDetail.user?.username ?: "",
                                displayPic = chatRequestDetail.user?.profile?.displayPic,
                                createdAt = chatRequestDetail.user?.createdAt.toString()
                            )
                            // The request status uses the same lowercase match with a Cancelled
                            // fallback; a null newUser counts as not new.
                            ChatRequest(
                                requestId = chatRequestDetail.id,
                                status = SessionStatus.values().firstOrNull { it.value == chatRequestDetail.status.name.lowercase() }
                                    ?: SessionStatus.Cancelled,
                                user = user,
                                moodRecording = chatRequestDetail.moodRecording,
                                isPeerNewToCommunity = chatRequestDetail.newUser ?: false,
                                createdAt = chatRequestDetail.createdAt.toString(),
                                conversationId = data.acceptOrRejectChatRequest?.data?.chat?.chatDetails?.id ?: ""
                            )
                        }
                        // Success is emitted even when chatRequest is null.
                        collector.emit(Result.Success(chatRequest))
                    }
                    is Result.Failure -> collector.emit(Result.Failure(errorResponse))
                    else -> {}
                }
            }
        }
    }
}
