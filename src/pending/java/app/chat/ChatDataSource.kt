package app.chat

import app.graphql.UpdateSessionMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.chat3.AdvisorChatSummary
import model.BlockStatus
import app.chat3.ChatRepository
import app.chat3.ChatRequestType
import model.ChatResponseType
import app.chat3.ChatSession
import app.chat3.ConversationDetail
import model.PaymentStatus
import model.SystemMessageType
import network.apiExecutor
import app.ui.route.Result
import source.IChatRemoteDataSource
import state.ChatState
import app.api.types.ChatRequestState
import app.api.types.ChatRequestStatus
import app.api.types.UpdateSessionMutationInput

internal class ChatDataSource(
        private val remoteDataSource: IChatRemoteDataSource,
        private val graphApi: p2.b_2) : ChatRepository {

    override suspend fun addAdvisorToPreferList(advisorId: String): Flow<Result<AdvisorChatSummary>> = flow {
        remoteDataSource.addAdvisorToPreferList(advisorId).collect { result ->
            // only mark the advisor as preferred locally once the backend accepted it
            if (result is Result.Success) {
                remoteDataSource.chatDao.setAdvisorPreferred(true, advisorId)
            }
            emit(result)
        }
    }

    /**
     * Local block state, the BLOCK_SENT status and the CHAT_BLOCKED system message are applied
     * only after the backend succeeds. Every result, including failures, is still emitted
     * unchanged.
     */
    override suspend fun blockUserGQL(conversationDetail: ConversationDetail): Flow<Result<Unit>> = flow {
        remoteDataSource.blockUser(conversationDetail).collect { result ->
            if (result is Result.Success) {
                remoteDataSource.markConversationBlocked(conversationDetail.conversationId)
                remoteDataSource.updateConversationStatus(
                        conversationDetail.conversationId,
                        conversationDetail.connectionId,
                        BlockStatus.BLOCK_SENT)
                sendMessage(
                        conversationDetail = conversationDetail,
                        messageType = SystemMessageType.CHAT_BLOCKED)
            }
            emit(result)
        }
    }

    /**
     * The CHAT_DELETED message is sent only on success, and the result is re-emitted either way.
     */
    override suspend fun deleteConversation(conversationDetail: ConversationDetail): Flow<Result<Boolean>> = flow {
        remoteDataSource.deleteConversation(conversationDetail).collect { result ->
            if (result is Result.Success) {
                sendMessage(
                        conversationDetail = conversationDetail,
                        messageType = SystemMessageType.CHAT_DELETED)
            }
            emit(result)
        }
    }

    override suspend fun updateChatExtensionAvailability(
            conversationId: String,
            respondToExtension: Boolean,
            conversationDetail: ConversationDetail?,
            chatRequestStatus: q2.p_2<ChatRequestStatus>,
            chatRequestState: q2.p_2<ChatRequestState>) = flow {
        // Collectors see Loading before the network call starts.
        emit(Result.Loading(null))

        val response = apiExecutor {
            graphApi.a(
                    UpdateSessionMutation(
                            UpdateSessionMutationInput(
                                    conversationDetail?.activeSessionId ?: "",
                                    chatRequestStatus,
                                    chatRequestState))).a()
        }
        if (response is Result.Failure) {
            emit(Result.Failure(response.errorResponse))
            return@flow
        }

        // Any result that is neither Failure nor Success ends the flow after the initial Loading,
        // with no local update.
        if (response !is Result.Success) return@flow

        // map the session details returned by the mutation onto the local session model
        val chatSession = response.data.updateSession?.data?.chatSessionDetails?.let {
            // Status names are lowercased to match the enum keys. An unknown status falls back to
            // Cancelled and an unknown extension status to NONE, but a null or unmatched peer or
            // advisor response throws IllegalStateException.
            val status = it.status.name.lowercase()
            // The createdAt and modifiedAt casts throw ClassCastException if the mutation returns
            // anything other than a String.
            ChatSession(
                    createdAt = it.createdAt as String,
                    modifiedAt = it.modifiedAt as String,
                    sessionId = it.id,
                    status = ChatState.values().firstOrNull { state -> state.key == status }
                            ?: ChatState.Cancelled,
                    peerResponseType = it.peerResponse?.name?.lowercase().let { key ->
                        ChatResponseType.values().firstOrNull { type -> type.key == key }
                                ?: error("Invalid key provided $key")
                    },
                    advisorResponseType = it.advisorResponse?.name?.lowercase().let { key ->
                        ChatResponseType.values().firstOrNull { type -> type.key == key }
                                ?: error("Invalid key provided $key")
                    },
                    extensionStatus = it.extensionStatus?.name?.lowercase().let { key ->
                        PaymentStatus.values().firstOrNull { paymentStatus -> paymentStatus.key == key }
                                ?: PaymentStatus.NONE
                    },
                    extensionEnabled = it.extensionEnabled,
                    chatDuration = it.duration.toString(),
                    connectionId = it.connectionId.toString(),
                    isPaid = it.isPaid,
                    sessionTypeFromChatRequest = ChatRequestType.values().firstOrNull { type -> type.key == it.type }
                            ?: ChatRequestType.FREE,
                    sessionStartTime = it.startTime.toString())
        }

        // chatSession is null when the mutation returned no session details, and it is still
        // passed on. The conversation returned here feeds both the extension message and the
        // emitted Success.
        remoteDataSource
                .updateSessionForConversation(
                        conversationIdentifier = conversationId,
                        chatSession = chatSession)
                .also {
                    if (respondToExtension) {
                        sendMessage(
                                conversationDetail = it,
                                messageType = SystemMessageType.CHAT_MWARRIOR_RESPOND_TO_EXTENSION)
                    }
                }
                .let { emit(Result.Success(data = it)) }
    }
}
