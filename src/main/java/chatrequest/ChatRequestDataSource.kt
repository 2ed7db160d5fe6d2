/*
 * Fetches chat requests from a GraphQL server, maps them into ChatRequest and ConversationDetail,
 * and mirrors them into local storage that observers read. updateChatRequestFromServer is the one
 * path that writes locally: it stores the conversation, then the request, and clears local
 * requests when the status is neither Initiated nor Accepted. ongoingChatRequest only reads that
 * local store, so its collectors see changes only after such writes. Creation, cancellation,
 * polling and responding are handed to helper functions that receive this instance or the flow's
 * collector and emit the results.
 */
package chatrequest

import app.api.types.ConsultationStatus
import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.ChatSession
import app.chat3.ChatType
import app.chat3.ChatWithAdvisor
import app.chat3.ConversationDetail
import app.chat3.Match
import app.chat3.PaymentStatus
import app.chat3.RequestState
import app.graphql.GetUserChatRequestByIdQuery
import app.network2.ApiService
import app.ui.route.Result
import app.user.BaseUser
import app.user2.UserProvider
import chat.conversation.ConversationsManager
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import executor.ApiExecutor
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import app.chat3.ChatRequestType as RequestType
import app.profile.model.UserTag
import com.apollographql.apollo3.ApolloClient as ClientConfig
import java.time.Instant

class ChatRequestDataSource constructor(private val calvaVoApi: ApiService
                                                ,userProvider: UserProvider
                                                ,val localSource: ChatRequestRepository
                                                ,val store: ConversationsManager
                                                ,private val calvaVoGraphApi: ClientConfig) : app.chat3.ChatRequestRepository {


    /**
     * Cold flow: each collector first gets the first value the local store emits, then subscribes
     * again and forwards every later value, with null entries passed on as null.
     */
    override fun ongoingChatRequest(): Flow<ChatRequest?> = flow {
        emit(localSource.observeChatRequests().firstOrNull()?.toChatRequest())
        localSource.observeChatRequests().collect {
            emit(it?.toChatRequest())
        }
    }
    /**
     * Returns Success(null) when the server has no request details, and passes a Failure through
     * unchanged; the local store is touched only when a request was mapped.
     */
    override suspend fun updateChatRequestFromServer(requestId: String?): Result<ChatRequest?> {
        val result = ApiExecutor.execute{
            // A null requestId is sent as Optional.Absent rather than as a present null value.
            calvaVoGraphApi.query(GetUserChatRequestByIdQuery(requestId?.let { Optional.Present(it) } ?: Optional.Absent, Optional.Present(5))).execute()
        }
        // Both values stay null unless the Success branch fills them; the code after the when
        // reads them.
        var chatRequest: ChatRequest? = null
        var conversationDetail: ConversationDetail? = null
        // Loading and any other result return at once, so no local write happens for them.
        when(result) {
            is Result.Success -> {
                val chatRequestDetails = result.data.getUserChatRequestById?.chatRequestDetails
                // Enum names are lowercased and matched against SessionStatus.value, so a server
                // status named ACCEPTED matches a value of "accepted". An unmatched status becomes
                // Cancelled, which later clears local requests. A missing user or advisor id turns
                // into the text "null", because toString is called on a nullable value.
                chatRequest = chatRequestDetails?.let { chatRequestDetails ->
                    ChatRequest(
                            requestId = chatRequestDetails.id,
                            status = SessionStatus.values().firstOrNull { it.value == chatRequestDetails.status.name.lowercase() } ?: SessionStatus.Cancelled,
                            user = BaseUser(
                                id = chatRequestDetails.user?.userId.toString(),
                                username = chatRequestDetails.user?.username,
                                displayPic = chatRequestDetails.user?.profile?.displayPic,
                                createdAt = chatRequestDetails.user?.createdAt.toString(),
                            ),
                            advisor = ChatWithAdvisor(
                                    id = chatRequestDetails.advisor?.userId.toString(),
                                    username = chatRequestDetails.advisor?.username,
                                    displayPic = chatRequestDetails.advisor?.profile?.displayPic
                            ),
                            isPeerNewToCommunity = chatRequestDetails.newUser ?: false,
                            moodRecording = chatRequestDetails.moodRecording,
                            match = Match(
                                    desc = chatRequestDetails.match?.description,
                                    score = chatRequestDetails.match?.score
                            ),
                            tag = chatRequestDetails.tag?.displayName,
                            createdAt = chatRequestDetails.createdAt.toString(),
                            chatRequestType = ChatRequestType.values().firstOrNull { it.value == chatRequestDetails.type } ?: ChatRequestType.FREE,
                            conversationId = result.data.getUserChatRequestById?.chat?.chatDetails?.id
                    )
                }
                // The conversation is built only for a mapped request, and only when the response
                // also carries chat details.
                if(chatRequest != null) {
                     val chat = result.data.getUserChatRequestById?.chat
                     conversationDetail =
                         chat?.chatDetails?.let { conv ->
                             val sessions = chat?.sessions
                             // The ongoing session is the first edge whose session status is
                             // ONGOING; it decides connectionId and activeSessionId below.
                             val ongoingSession = sessions?.edges?.firstOrNull { it?.node?.chatSessionDetails?.status == ConsultationStatus.ONGOING }
                             val conversationId = conv.id
                             // connectionId takes the ongoing session's id when that id is a
                             // String, else the first edge's id as text, and is null when there
                             // are no edges. activeSessionId becomes the text "null" when no
                             // session is ongoing. An unknown feedback type, peer response or
                             // advisor response calls error(), which throws and ends the whole
                             // update with no local write. An unknown extension status falls back
                             // to NONE, and a session type falls back to FREE.
                             ConversationDetail(
                                 id = conversationId,
                                 lastMessage = null,
                                 isLastMsgFromUser = null,
                                 baseUser = conv.user.toInputData(),
                                 chatWithAdvisor = conv.advisor.toInputData(),
                                 status = SessionStatus.values()
                                     .firstOrNull { it.value == conv.status?.name?.lowercase() }
                                     ?: SessionStatus.Cancelled,
                                 createdAt = conv.createdAt as String,
                                 // Only the first 19 characters (date and time) are parsed; unparsable values fall back to now
                                 modifiedAt = try {
                                     // A modifiedAt shorter than 19 characters makes substring
                                     // throw, and that exception is caught here as well.
                                     Instant.parse("${conv.modifiedAt.toString().substring(0, 19)}.0Z")
                                 } catch (e: Exception) {
                                     null
                                 } ?: Instant.now(),
                                 isUnreadMessage = false,
                                 submittedFeedbackType = conv.userFeedback?.type.let { feedbackType ->
                                     ChatType.values().find { it.value == feedbackType }
                                         ?: error("Invalid key provided for FeedbackType --> $feedbackType}")
                                 },
                                 connectionId = if (!sessions?.edges.isNullOrEmpty()) {
                                     (ongoingSession?.node?.chatSessionDetails?.connectionId as? String)
                                         ?: sessions?.edges?.firstOrNull()?.node?.chatSessionDetails?.connectionId.toString()
                                 } else null,
                                 activeSessionId = ongoingSession?.node?.chatSessionDetails?.id.toString(),
                                 sessions = sessions?.edges?.map { sessionEdge ->
                                     sessionEdge?.node?.chatSessionDetails?.let { session ->
                                         ChatSession(
                                             createdAt = session.createdAt.toString(),
                                             modifiedAt = session.modifiedAt.toString(),
                                             sessionId = session.id,
                                             status = SessionStatus.values().firstOrNull { it.value == session.status?.name?.lowercase() } ?: SessionStatus.Cancelled,
                                             peerResponseType = session.peerResponse?.name?.lowercase().let { type ->
                                                 RequestState.values().find { it.value == type }
                                             } ?: error("Invalid key provided ${session.peerResponse?.name?.lowercase()}"),
                                             advisorResponseType = session.advisorResponse?.name?.lowercase().let { type ->
                                                 RequestState.values().find { it.value == type }
                                             } ?: error("Invalid key provided ${session.advisorResponse?.name?.lowercase()}"),
                                             extensionStatus = session.extensionStatus?.name?.lowercase().let { prefValue ->
                                                 PaymentStatus.values().find { it.value == prefValue }
                                             } ?: PaymentStatus.NONE,
                                             extensionEnabled = session.extensionEnabled,
                                             chatDuration = session.duration.toString(),
                                             connectionId = session.connectionId.toString(),
                                             sessionTypeFromChatRequest = ChatRequestType.values().firstOrNull { it.value == session.type } ?: ChatRequestType.FREE,

                                             )
                                     }
                                 }?.filterNotNull(),

                                 chatQuota = conv.quota?.let {
                                     // Quota is null whenever the conversation carries no quota.
                                     ChatQuota(
                                         quotaLeft = it.quotaLeft,
                                         resetDate = it.resetDate,
                                         daysLeft = it.daysLeft
                                     )
                                 }
                             )

                         }
                }
            }
            is Result.Failure -> return Result.Failure(result.errorResponse)
            is Result.Loading -> return Result.Loading(null)
            else -> return Result.Initialized()
        }
        if (chatRequest == null) {
            return Result.Success(null)
        } else {
            // The conversation is stored before the request; conversationDetail is null when the
            // response had no chat details.
            store.updateConversationAndSessionsToDB(conversationDetail)
            localSource.updateChatRequest(chatRequest.toEntity())
            // Requests that are no longer initiated or accepted are removed locally
            if (!listOf(SessionStatus.Initiated, SessionStatus.Accepted).contains(chatRequest.status)) {
                // The request keeps its final status in the local store for 100 ms before the
                // clear below runs.
                delay(100)
                localSource.clearChatRequests()
            }
            // The mapped request is returned even when it was just cleared from local storage.
            return Result.Success(chatRequest)
        }
    }

    /** The GraphQL client under the name the request calls use. */
    val graphApi: ClientConfig get() = calvaVoGraphApi

    /**
     * Creates the request on the server (FREE or RECONNECT) and keeps it locally; the feeling is
     * sent as the mood recording and the advisor id only for a reconnection.
     */
    override fun initChatRequestV2(
        selectedFeeling: String?,
        selectedIssue: UserTag?,
        isRequestForPaidChatAgain: Boolean?,
        isReConnectionRequest: RequestType?,
        requestedAdvisorId: String?
    ): Flow<Result<ChatRequest?>> = flow {
        // Loading is emitted before the helper runs. A null reconnection type is treated as FREE.
        // A null selectedIssue makes checkNotNull throw while the flow is being collected, after
        // Loading was emitted.
        emit(Result.Loading(null))
        chatRequestApiResponse(
            this@ChatRequestDataSource,
            isReConnectionRequest ?: RequestType.FREE,
            checkNotNull(selectedIssue),
            selectedFeeling,
            requestedAdvisorId
        )
    }

    override fun cancelApi(requestId: String): Flow<Result<String?>> = flow {
        // Unlike initChatRequestV2, no Loading value is emitted here first; the helper alone
        // decides what the collector receives.
        cancelChatRequestFlow(this@ChatRequestDataSource, requestId)
    }

    /** Asks for the requests open to this advisor again and again until the collector stops. */
    override fun pollChatRequests(userId: String?): Flow<Result<List<ChatRequest?>?>?> = flow {
        // The loop has no exit condition; it ends only when the collector's coroutine is
        // cancelled, which can happen at the delay.
        while (true) {
            // Receives the flow's collector, so each poll's results are emitted straight into this
            // flow.
            availableChatRequests(this)
            // The pause between polls is Timeouts.responseTimeoutMillis, counted from the end of
            // one poll to the start of the next.
            delay(Timeouts.responseTimeoutMillis)
        }
    }

    /**
     * A responder is built for this data source, request and choice, and then invoked with the
     * collector, which receives whatever it emits.
     */
    override fun respondToRequest(requestId: String, accept: Boolean): Flow<Result<ChatRequest?>> =
        flow { RespondToChatRequest(this@ChatRequestDataSource, requestId, accept)(this) }
}
