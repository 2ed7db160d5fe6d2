package app.chat

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.chat.state.Resource
import app.chat.state.Status
import app.chat3.AdvisorChatSummary
import app.chat3.BannerType
import app.chat3.ChatBase
import app.chat3.ChatExtensionInfo
import app.chat3.ChatMessage
import app.chat3.ChatMessageDeliveryReceipt
import app.chat3.ChatMessageReadReceipt
import app.chat3.ChatMessageUpdate
import app.chat3.ChatNotificationData
import app.chat3.ChatRepository
import app.chat3.ChatSession
import app.chat3.ChatType
import app.chat3.ChatTypingState
import app.chat3.ConversationDetail
import app.chat3.DeliveryStatus
import app.chat3.RalteDexBanner
import app.chat3.ReceivedChatMessage
import app.chat3.ReceivedSystemMessage
import app.chat3.RequestState
import app.chat3.SentChatMessage
import app.chat3.SentSystemMessage
import app.chat3.SystemMessage
import app.chat3.SystemMessageCategory
import app.mapping.toChatMessage
import app.mapping.toChatSession
import app.api.types.ChatRequestState
import app.api.types.ChatRequestStatus
import app.api.types.UpdateSessionMutationInput
import app.graphql.UpdateSessionMutation
import chat.conversation.toSessionEntity
import com.apollographql.apollo3.api.Optional
import app.profile.model.UserInfo
import app.remoteconfig.RemoteConfigManager2
import app.ui.route.ErrorResponse
import app.ui.route.ErrorStatus
import app.ui.route.Result
import app.user.FeedbackData
import beldaza.BeldaZaRepository
import chat.conversation.ChatExtensionDetailsCont
import chat.conversation.ConversationsManager
import chat.conversation.blockUserGQL
import chat.conversation.endConversationGQL
import chat.conversation.reportChatGQL
import chat.conversation.extendConversation
import chat.conversation.getAndRefreshConversationV2
import chat.conversation.toConversationDetails
import chat.conversation.updateConversationFeedbackToDB
import chat.conversation.graphqlClient
import com.calvavo.datastore.chat.ChatMessageEntity
import com.calvavo.datastore.chat.FavoriteMessageEntity
import com.calvavo.datastore.chat.SystemMessageEntity
import com.calvavo.datastore.chat.TypedMessageEntity
import com.calvavo.core.commondata.SystemMessageFeedbackData
import com.calvavo.datastore.feedback.FeedbackEntity
import com.google.gson.Gson
import feedback.FeedbackChoice
import java.util.Random
import org.json.JSONException
import com.google.firebase.messaging.RemoteMessage
import java.time.Instant
import java.util.UUID
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import ui.parseRemoteMessage
import app.network.Result as SdkResult

/**
 * The chat repository the screens inject: conversations and sessions from [ConversationsManager],
 * messages from the chat store ([ChatDao]), and the real-time side through [BeldaZaRepository].
 * Messages the SDK delivers while a conversation is observed are stored, and the screen reads them
 * back from the store; receipts update the stored statuses.
 *
 * ChatDataSource (pending) holds the first commit's merged data sources, written against members
 * that don't exist; its mended members belong here.
 */
class ChatRepositoryImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
    private val chatDao: ChatDao,
    private val beldaZaRepository: BeldaZaRepository,
    private val userInfo: UserInfo,
    @ApplicationContext private val context: Context,
    private val remoteConfigManager: RemoteConfigManager2
) : ChatRepository {

    private val currentUserId: String get() = userInfo.id

    override fun parseNotification(message: RemoteMessage): ChatNotificationData? {
        val chatMessage = message.parseRemoteMessage() ?: return null
        val title = message.data["title"] ?: return null
        val alert = message.data["alert"] ?: return null
        return ChatNotificationData(title, alert, chatMessage.conversationId, chatMessage.isSystemMessage, chatMessage)
    }

    override suspend fun observeUnreadCount(): Flow<Int> = conversationsManager.conversationStore.observeOngoingCount()

    override suspend fun getUnreadCount(conversationId: String?): Int =
        conversationId?.let { chatDao.getUnreadMessageCount(it) } ?: 0

    /** Keeps the draft of the conversation's input. */
    override suspend fun saveMessage(conversationId: String, message: String) {
        chatDao.insertTypedMessage(TypedMessageEntity(conversationId, message))
    }

    /**
     * Keeps the messages on the device (a chat push's message, or one the chat server delivers): the
     * received system messages are stored; the chat messages are inserted when [isRead] is true and
     * updated otherwise; the last chat message in the list becomes its conversation's last message.
     * The newest received system message addressed to this user then sets the chat screen's banner.
     */
    override suspend fun setRequestsRead(requests: List<ChatMessage>, isRead: Boolean?) {
        val systemMessages = requests.filterIsInstance<ReceivedSystemMessage>().map { it.toEntity() }
        val chatMessages = requests.mapNotNull {
            when (it) {
                is ReceivedChatMessage -> it.toEntity()
                is SentChatMessage -> it.toEntity(it.status, it.beldaZaId)
                else -> null
            }
        }
        if (systemMessages.isNotEmpty()) chatDao.insertSystemMessages(systemMessages)
        if (chatMessages.isNotEmpty()) {
            if (isRead == true) chatDao.insertChatMessages(chatMessages) else chatDao.updateChatMessages(chatMessages)
        }
        requests.lastOrNull { it is ReceivedChatMessage || it is SentChatMessage }?.let {
            conversationsManager.updateConversationLastMessage(it.conversationId, it.message, it.createdAt)
        }

        // Only the newest system message in the batch, by createdAt, drives banner handling. The
        // older ones are stored but not acted on. It is handled only when the current user is its
        // receiver.
        val latestSystemMessage = requests.filterIsInstance<ReceivedSystemMessage>().maxByOrNull { it.createdAt } ?: return
        if (latestSystemMessage.receiverId == currentUserId) {
            handleReceivedSystemMessage(latestSystemMessage.conversationId, latestSystemMessage)
        }
    }

    suspend fun handleReceivedSystemMessage(conversationId: String, message: ReceivedSystemMessage) {
        // Ordinals with no branch below, and ordinal 3 without positive feedback, leave this null,
        // and null is still passed to the banner update.
        var bannerType: BannerType? = null
        // The category's ordinal selects the banner shown for the received system message.
        when (message.category.ordinal) {
            1 -> bannerType = BannerType.REPORT_RECEIVED
            2 -> bannerType = BannerType.ENDED
            // Only positive feedback carried in dataJSON is saved and raises a banner. A
            // JSONException is printed and leaves the banner null.
            3 -> try {
                val dataJSON = message.dataJSON
                if (dataJSON != null && FeedbackChoice.isPositiveComment(dataJSON)) {
                    saveFeedbackToDB(listOf(message.toEntity()))
                    bannerType = BannerType.POSITIVE_FEEDBACK_RECEIVED
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            4 -> bannerType = BannerType.BLOCK_RECEIVED
            // This path updates the banner at once, whatever the read state, and then clears the
            // conversation locally. If the message is still unread, the update below runs again
            // with the same banner.
            5 -> {
                bannerType = BannerType.DELETE_RECEIVED
                updateBannerIfSessionKeyExistsForUnReadMsg(conversationId, BannerType.DELETE_RECEIVED)
                conversationsManager.clearConversationOnActionDeleted(conversationId)
            }
            7 -> bannerType = BannerType.CHAT_EXTENSION_SUCCESS
        }

        // The banner is raised only while the stored system message is unread, and it is marked
        // read straight after. Handling the same message again therefore leaves the banner alone.
        // setRequestsRead inserts system messages before calling here, so the message is found.
        // The generated DAO binds getSystemMessageById to "SELECT * FROM SystemMessageEntity WHERE
        // id=? AND messageType='RECEIVED'" and deleteFavoriteMessage to "UPDATE SystemMessageEntity
        // SET is_read=1 WHERE id=? AND messageType='RECEIVED'".
        val entity = chatDao.getSystemMessageById(message.messageId)
        if (entity != null && !entity.isRead) {
            updateBannerIfSessionKeyExistsForUnReadMsg(conversationId, bannerType)
            chatDao.deleteFavoriteMessage(message.messageId)
        }
        conversationsManager.refreshConversationV2(conversationId)
    }

    suspend fun updateBannerIfSessionKeyExistsForUnReadMsg(
        conversationId: String,
        bannerType: BannerType?
    ) {
        // A missing conversation still leads to an update, with a null session key.
        val conversation = conversationsManager.getConversationV2(conversationId)
        val sessionKey = conversation?.connectionId
        updateChatSession(conversationId, sessionKey, bannerType)
    }

    suspend fun saveFeedbackToDB(feedbackActionList: List<SystemMessageEntity>) {
        feedbackActionList.forEach {
            if (it.dataJSON != null) {
                var feedback: SystemMessageFeedbackData? = null

                // Parse failures are swallowed, so the entry is skipped like one with null
                // dataJSON or no feedbackId.
                try {
                    feedback = Gson().fromJson(it.dataJSON, SystemMessageFeedbackData::class.java)
                } catch (e: Exception) {
                }

                if (feedback?.feedbackId != null) {
                    //Replacing messages with default quotes for users without any message.
                    feedback.feedbackResponseList?.map { comment ->
                        if (comment.userFeedback.isNullOrBlank()) {
                            val defaultQuotesList = remoteConfigManager.get(
                                "peer_chat__feedback_received__default_quote_list",
                                Array<String>::class.java
                            )

                            // Picks one quote at random, for example nextInt(3) gives index 0, 1
                            // or 2 for three quotes. A missing or empty config array leaves the
                            // comment unchanged.
                            val defaultMessage =
                                if (defaultQuotesList != null && defaultQuotesList.isNotEmpty()) defaultQuotesList[Random().nextInt(
                                    defaultQuotesList.size
                                )] else null
                            if (defaultMessage != null) {
                                comment.userFeedback = defaultMessage
                            }
                        }
                    }
                    // Feedback saved from system messages always has a null handled time.
                    insertFeedbackToDB(
                        FeedbackData(
                            feedback.feedbackId!!,
                            it.conversationId,
                            it.senderId,
                            feedback.feedbackResponseList,
                            it.senderUserName,
                            null
                        )
                    )
                }
            }
        }
    }

    suspend fun insertFeedbackToDB(feedback: FeedbackData) {
        chatDao.insertFeedback(
            FeedbackEntity(
                feedback.feedbackId,
                feedback.conversationId,
                feedback.senderUserId,
                feedback.feedbackResponseList,
                feedback.author,
                try {
                    // Instant.parse needs an ISO-8601 instant. Any other text, or null, stores a
                    // null handled time instead of failing the insert.
                    Instant.parse(feedback.feedbackHandledAt)
                } catch (e: Exception) {
                    null
                },
            ),
        )
    }

    override suspend fun canRequestChat(chatMessage: ChatMessage): Boolean {
        // Only received chat messages can be requested, and every other kind returns false.
        return chatMessage is ReceivedChatMessage
    }

    /** The stored conversations, then the server's. */
    override suspend fun observeConversations(conversationId: String): Flow<Result<List<ConversationDetail>>> =
        conversationsManager.getAndRefreshConversations().map { result ->
            when (result) {
                is Result.Success -> Result.Success(result.data.filterNotNull())
                is Result.Failure -> Result.Failure(result.errorResponse)
                else -> Result.Loading()
            }
        }

    /** Messages of every conversation still waiting to be sent. */
    override fun observeAllChatRequests(): Flow<List<ChatMessage>> = flow {
        emit(chatDao.getPendingMessages().map { it.toChatMessage() })
    }

    /**
     * The conversation's messages and system messages, oldest first. While collected, what the
     * peer sends is stored, and delivered and read receipts update the sent messages.
     */
    override fun observeConversationList(conversationId: String): Flow<List<ChatMessage>> = flow {
        coroutineScope {
            val conversation = conversationsManager.getConversationV2(conversationId)
            if (conversation != null) {
                val peerId = conversation.getPeerFor(currentUserId).id
                launch { beldaZaRepository.messages(peerId).collect { storeChatEvent(it) } }
            }
            emitAll(
                combine(
                    chatDao.observeMessages(conversationId),
                    chatDao.observeSystemMessages(conversationId)
                ) { messages, systemMessages ->
                    (messages.map { it.toChatMessage() } + systemMessages.filterNotNull().map { it.toSystemMessage() })
                        .sortedBy { it.createdAt }
                }
            )
        }
    }

    override fun observeChatRequests(advisorId: String): Flow<List<SystemMessage>> =
        chatDao.observeSystemMessages(advisorId).map { list -> list.filterNotNull().map { it.toSystemMessage() } }

    /** The ongoing session of the conversation. */
    override suspend fun observeChatSession(advisorId: String): Flow<ChatSession> =
        conversationsManager.sessionStore.observeOngoingSessions(advisorId).filterNotNull().map { it.toChatSession() }

    /** Sets the chat screen's banner of the conversation, kept under the session's key. */
    override suspend fun updateChatSession(
        advisorId: String,
        sessionId: String?,
        sessionStatus: BannerType?,
        rating: String?,
        closeAdvisorSession: Boolean?
    ) {
        conversationsManager.ralteDexBannerUpdater.upsert(advisorId, rating, sessionStatus, sessionId, closeAdvisorSession)
    }

    /**
     * Sends a chat message from this user to the conversation's peer: a text, or a sticker when
     * [imageUrl] is given. It is stored first as PROCESSING, then as SENT with the SDK's id, or as
     * FAILED_DUE_TO_NETWORK.
     */
    override suspend fun createChatSession(
        conversationId: String,
        connectionId: String?,
        firstMessage: String,
        imageUrl: String?
    ) {
        val conversation = conversationsManager.getConversationV2(conversationId) ?: return
        val message = SentChatMessage(
            messageId = UUID.randomUUID().toString(),
            senderId = currentUserId,
            receiverId = conversation.getPeerFor(currentUserId).id,
            message = firstMessage,
            sessionId = conversation.activeSessionId,
            conversationId = conversationId,
            createdAt = Instant.now(),
            imageUrl = imageUrl,
            status = DeliveryStatus.PROCESSING,
            beldaZaId = 0,
            isSystemMessage = false,
            connectionId = connectionId ?: conversation.connectionId
        )
        send(message)
    }

    override suspend fun getConversation(conversationId: String): ConversationDetail? =
        conversationsManager.getConversationV2(conversationId)

    override fun observeConversation(conversationId: String): Flow<ConversationDetail> = flow {
        conversationsManager.conversationStore.observeConversation(conversationId).collect { entity ->
            if (entity != null) emit(conversationsManager.toConversationDetails(entity))
        }
    }

    /** Marks the advisor as one this user prefers, on the conversation, and answers the advisor's summary. */
    override suspend fun getFeedback(id: String, conversationId: String?): Flow<Result<AdvisorChatSummary>> = flow {
        val conversation = conversationId?.let { conversationsManager.getConversationV2(it) }
        if (conversation == null) {
            emit(Result.Failure(ErrorResponse(errorStatus = ErrorStatus.UnknownError)))
            return@flow
        }
        // the backend adds the advisor to the user's prefer list; only then is it marked locally
        val added = app.api.ApiExecutor.execute {
            conversationsManager.graphqlClient.mutation(app.graphql.AddPreferredAdvisorMutation(app.api.types.AddPreferredAdvisorInput(id))).execute()
        }
        if (added is Result.Failure) return@flow emit(Result.Failure(added.errorResponse))
        conversationsManager.conversationStore.updateAdvisorPreference(true, conversation.conversationId)
        emit(Result.Success(AdvisorChatSummary(conversation.chatWithAdvisor, conversation.status, conversation.chatQuota)))
    }

    /** The conversation as the server has it now (stored with its sessions). */
    override suspend fun getSession(id: String): Result<ConversationDetail> =
        when (val result = conversationsManager.refreshConversationV2(id)) {
            is Result.Success -> result.data?.let { Result.Success(it) } ?: Result.Failure(ErrorResponse(errorStatus = ErrorStatus.UnknownError))
            is Result.Failure -> Result.Failure(result.errorResponse)
            else -> Result.Loading()
        }

    override suspend fun observeSession(id: String): Flow<Result<ConversationDetail>> = flow {
        conversationsManager.getAndRefreshConversationV2(id, this)
    }.mapNotNull { result ->
        when (result) {
            is Result.Success -> result.data?.let { Result.Success(it) }
            is Result.Failure -> Result.Failure(result.errorResponse)
            else -> Result.Loading()
        }
    }

    override suspend fun fetchConversations(): Result<List<ConversationDetail>> =
        when (val result = conversationsManager.refreshConversations()) {
            is Result.Success -> Result.Success(result.data.filterNotNull())
            is Result.Failure -> Result.Failure(result.errorResponse)
            else -> Result.Loading()
        }

    /** Extends the chat [sessionId] (the conversation) by [increment] minutes. */
    override suspend fun updateRating(sessionId: String, increment: Int): Flow<Result<ConversationDetail>> = flow {
        conversationsManager.extendConversation(sessionId, increment, this)
    }.mapNotNull { result ->
        when (result) {
            is Result.Success -> result.data?.let { Result.Success(it) }
            is Result.Failure -> Result.Failure(result.errorResponse)
            else -> Result.Loading()
        }
    }

    /** The conversation's messages are seen: the stored ones are marked read. */
    override suspend fun closeChat(id: String) {
        markConversationRead(id)
    }

    /** Marks the conversation's received messages read. */
    override suspend fun deleteMessage(id: String) {
        markConversationRead(id)
    }

    override suspend fun updateMessageStatus(conversation: ConversationDetail, messageId: String, status: String): Flow<Result<Unit>> = flow {
        chatDao.updateMessageStatus(messageId, status, 0, 0)
        emit(Result.Success(Unit))
    }

    override suspend fun updateConversation(conversation: ConversationDetail, messageId: String, status: String): Flow<Result<Unit>> =
        updateMessageStatus(conversation, messageId, status)

    override suspend fun reportUser(conversation: ConversationDetail, reportedUserId: String, reason: String): Flow<Result<Unit>> = flow {
        conversationsManager.reportChatGQL(this, conversation.conversationId, currentUserId, reportedUserId, reason)
    }.onEach { result ->
        // Same order as refreshConversation (End chat): the CHAT_REPORTED message is added before a successful
        // result is passed on.
        if (result is Result.Success) {
            sendMessage(conversation, SystemMessageCategory.CHAT_REPORTED)
        }
    }

    /**
     * The CHAT_BLOCKED system message is applied only after the backend succeeds. Every result,
     * including failures, is still emitted unchanged.
     */
    override suspend fun blockUser(conversation: ConversationDetail, userId: String, reason: String): Flow<Result<Unit>> = flow {
        conversationsManager.blockUserGQL(this, conversation.conversationId, currentUserId, userId, reason)
    }.onEach { result ->
        if (result is Result.Success) {
            sendMessage(conversation, SystemMessageCategory.CHAT_BLOCKED)
        }
    }

    /**
     * The answer to an extension request: the mWarrior's ([isPaid]: the user is the conversation's advisor) goes
     * to the server as the session's advisorResponse, the peer's as its peerResponse (a state the server doesn't
     * know as UNKNOWN__). The session the server returns is stored, and the mWarrior's answer is told the peer.
     */
    override suspend fun requestExtension(isPaid: Boolean, conversationId: String, requestState: RequestState): Flow<Result<ConversationDetail>> = flow {
        val advisorResponse = if (isPaid) {
            Optional.present(ChatRequestStatus.values().firstOrNull { it.rawValue == requestState.name } ?: ChatRequestStatus.UNKNOWN__)
        } else Optional.Absent
        val peerResponse = if (!isPaid) {
            Optional.present(ChatRequestState.values().firstOrNull { it.rawValue == requestState.name } ?: ChatRequestState.UNKNOWN__)
        } else Optional.Absent
        val conversation = conversationsManager.getConversationV2(conversationId)
        emit(Result.Loading(null))

        val response = app.api.ApiExecutor.execute {
            conversationsManager.graphqlClient.mutation(
                UpdateSessionMutation(UpdateSessionMutationInput(conversation?.activeSessionId ?: "", advisorResponse, peerResponse))
            ).execute()
        }
        if (response is Result.Failure) return@flow emit(Result.Failure(response.errorResponse))
        if (response !is Result.Success) return@flow

        val chatSession = response.data.updateSession?.data?.chatSessionDetails?.toSessionEntity(conversationId)?.toChatSession()
        conversationsManager.updateSessionForConversation(conversationId, chatSession)
            ?.also { if (isPaid) sendMessage(it, SystemMessageCategory.CHAT_MWARRIOR_RESPOND_TO_EXTENSION) }
            ?.let { emit(Result.Success(it)) }
    }

    /** What the conversation's extension offers (subscriptions, wallet, ongoing session), from the server. */
    override suspend fun observeChatRequest(id: String): Flow<Resource<ChatExtensionInfo>> = flow<Resource<ChatExtensionInfo?>> {
        ChatExtensionDetailsCont(conversationsManager, id).run(this)
    }.map { Resource(it.status, it.data, it.message) }

    /** Takes the message [messageId] off the favourites (the favourites dialog's delete). */
    override suspend fun deleteConversation(messageId: String) {
        // Clears the message's favorite flag before removing its favorite row.
        chatDao.setMessageFavorite(false, messageId)
        // the generated DAO binds removeFavoriteMessage to "delete from FavoriteMessageEntity where id=?"
        chatDao.removeFavoriteMessage(messageId)
    }

    /**
     * Deletes the conversation (the chat screen's "Delete chat"): RemoveChatMutation, then the local conversation.
     * The CHAT_DELETED message is sent only on success, and the result is re-emitted either way.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun checkExtension(conversation: ConversationDetail): Flow<Result<Boolean>> = flow<Result<Boolean?>> {
        chat.conversation.DeleteConversationSuspend(conversationsManager, conversation.conversationId, currentUserId)(this)
    }.onEach { result ->
        if (result is Result.Success) {
            sendMessage(conversation, SystemMessageCategory.CHAT_DELETED)
        }
    }.map { if (it is Result.Success) Result.Success(it.data == true) else it as Result<Boolean> }

    /** Ends the conversation (the chat screen's "End chat"). */
    override suspend fun refreshConversation(conversationDetail: ConversationDetail): Flow<Result<ConversationDetail>> = flow {
        endConversationGQL(conversationsManager, conversationDetail.conversationId, currentUserId)
    }.onEach { result ->
        // The system message is added only on success, and before the result is emitted, so
        // collectors see the result after it was written.
        if (result is Result.Success) {
            sendMessage(conversationDetail, SystemMessageCategory.CHAT_ENDED)
        }
    }.mapNotNull { result ->
        when (result) {
            is Result.Success -> result.data?.let { Result.Success(it) }
            is Result.Failure -> Result.Failure(result.errorResponse)
            else -> Result.Loading()
        }
    }

    /** Stars the message, or takes the star off. */
    override suspend fun deleteChatSession(chatMessage: ChatMessage) {
        val starred = chatMessage.isStar
        chatDao.setMessageFavorite(starred, chatMessage.messageId)
        if (starred) {
            chatDao.insertFavoriteMessage(
                FavoriteMessageEntity(
                    id = chatMessage.messageId,
                    senderId = chatMessage.senderId,
                    receiverId = chatMessage.receiverId,
                    message = chatMessage.message,
                    messageType = if (chatMessage is ReceivedChatMessage) "RECEIVED" else "SENT",
                    conversationId = chatMessage.conversationId,
                    sessionId = chatMessage.sessionId,
                    createdAt = chatMessage.createdAt,
                    status = (chatMessage as? SentChatMessage)?.status?.name ?: DeliveryStatus.DELIVERED.name,
                    beldaZaId = chatMessage.beldaZaId,
                    isStar = true,
                    updatedAt = Instant.now()
                )
            )
        } else {
            chatDao.removeFavoriteMessage(chatMessage.messageId)
        }
        chatMessage.isStar = starred
    }

    /** The starred messages, as the favourites dialog lists them. */
    override fun observeFavoriteMessages(): Flow<List<ChatMessage>> = FavoriteMessageListFlow(chatDao.observeFavoriteMessages())

    override fun observeAdvisors(): Flow<List<FeedbackData>> = chatDao.observeFeedback().map { list ->
        list.map {
            FeedbackData(it.feedbackId, it.conversationId, it.senderUserId, it.feedbackResponses, it.feedbackAuthor, it.feedbackHandledAt?.toString())
        }
    }

    /** The conversation's history on the chat server ([advisorId] is the conversation's id) is kept with its messages. */
    override suspend fun fetchAdvisorDetails(advisorId: String): Result<Unit> {
        val conversation = conversationsManager.getConversationV2(advisorId)
            ?: return Result.Failure(ErrorResponse(errorStatus = ErrorStatus.UnknownError))
        handleMessages(beldaZaRepository.getPreviousMessages(conversation.getPeerFor(currentUserId).id))
        return Result.Success(Unit)
    }

    /** The advisor of the conversation, empty when the conversation is unknown. */
    /**
     * The draft kept for the conversation's input (FetchTypedMessageCoroutine restores it): the chat
     * store's TypedMessageEntity row, which its getPreviousToken reads.
     */
    override suspend fun getAdvisorId(conversationId: String?): String =
        conversationId?.let { chatDao.getPreviousToken(it) }.orEmpty()

    override suspend fun observeMessageCount(conversationId: String?): Flow<Int> =
        chatDao.observeUnreadCount(conversationId.orEmpty())

    override suspend fun setPaid(conversationId: String, isPaid: Boolean) {
        val stored = conversationsManager.conversationStore.getConversation(conversationId) ?: return
        conversationsManager.conversationStore.update(stored.copy(isPaid = isPaid))
    }

    override suspend fun setLastSeen(conversationId: String, date: Instant) {
        markConversationRead(conversationId)
    }

    /** Keeps who gave the conversation's feedback. */
    override suspend fun updateStatus(conversationId: String?, chatType: ChatType) {
        conversationId ?: return
        conversationsManager.updateConversationFeedbackToDB(conversationId, chatType)
    }

    /** The chat screen's banner of the conversation, as stored under its session key; null while none is stored. */
    override fun getAdvisorProfile(conversationId: String?, advisorId: String): Flow<RalteDexBanner?> =
        conversationsManager.ralteDexBannerUpdater.observeBySessionKey(advisorId).map {
            it?.let { RalteDexBanner(it.conversationId, it.chatBannerType, it.content, it.connectionId) }
        }

    /** Sends the message again (the row's Resend), through the SDK. */
    override suspend fun markSessionEnded(chatMessage: ChatMessage) {
        val result = beldaZaRepository.sendMessage(chatMessage)
        // Only a successful retry marks the row SENT and copies in the engine id and message text.
        // A failed retry leaves the row as it was.
        if (result !is SdkResult.Success) return
        val sentMessage = result.data
        chatDao.updateChatMessageContentById(chatMessage.messageId, sentMessage.message, DeliveryStatus.SENT.name, sentMessage.beldaZaId)
    }

    /**
     * Sends a system message of the category (chat ended, feedback given, ...) to the peer, with
     * its data as JSON, and keeps it with the conversation's messages.
     */
    override suspend fun sendMessage(conversation: ConversationDetail, systemMessageCategory: SystemMessageCategory, data: JSONObject?) {
        val now = Instant.now()
        val message = SentSystemMessage(
            messageId = conversation.createKey(now),
            senderId = currentUserId,
            senderUserName = (if (conversation.isAdvisorId(currentUserId)) conversation.chatWithAdvisor else conversation.baseUser).username.orEmpty(),
            receiverId = conversation.getPeerFor(currentUserId).id,
            message = systemMessageCategory.message,
            sessionId = conversation.activeSessionId,
            conversationId = conversation.conversationId,
            createdAt = now,
            imageUrl = null,
            status = DeliveryStatus.PROCESSING,
            category = systemMessageCategory,
            dataJSON = data?.toString(),
            beldaZaId = 0,
            connectionId = conversation.connectionId
        )
        sendSystemMessage(message)
    }

    override fun observeTypingState(): Flow<ChatTypingState> = beldaZaRepository.typingStates.filterNotNull()

    override suspend fun clearCache() {
        chatDao.clearAllMessages()
        chatDao.clearSystemMessages()
        chatDao.clearFavorites()
        conversationsManager.conversationStore.deleteAllConversations()
        conversationsManager.sessionStore.deleteAllSessions()
    }

    override suspend fun clearNotifications() {
        NotificationManagerCompat.from(context).cancelAll()
    }

    private suspend fun markConversationRead(conversationId: String) {
        // the generated DAO binds this method to "UPDATE ChatMessageEntity SET is_read = 1 WHERE conversationId=?"
        chatDao.deleteSystemMessagesById(conversationId)
    }

    private suspend fun send(message: SentChatMessage) {
        // PendingSentMessagesSyncer sends the PROCESSING row (observeLatestMessage) and stores its SENT state and SDK id
        chatDao.updateChatMessages(listOf(message.toEntity(DeliveryStatus.PROCESSING, message.beldaZaId)))
    }

    /** Stores the message PROCESSING: PendingSentMessagesSyncer (observeLatestSystemMessage) sends it and stores its SENT state. */
    private suspend fun sendSystemMessage(message: SentSystemMessage) {
        chatDao.insertSystemMessage(message.toEntity(DeliveryStatus.PROCESSING))
    }

    /** Keeps messages of the chat server's history that this device doesn't have yet; stored ones stay as they are. */
    override suspend fun handleMessages(messages: List<ChatMessage>?) = messages.orEmpty().forEach {
        when (it) {
            is SentChatMessage -> chatDao.insertChatMessages(listOf(it.toEntity(it.status, it.beldaZaId)))
            is SentSystemMessage -> chatDao.insertSystemMessage(it.toEntity(it.status))
            else -> storeChatEvent(ChatMessageUpdate(it))
        }
    }

    /** What the SDK delivers while a conversation is observed. */
    private suspend fun storeChatEvent(event: ChatBase) {
        when (event) {
            is ChatMessageUpdate -> when (val message = event.chatMessage) {
                is ReceivedSystemMessage -> setRequestsRead(listOf(message))
                is ReceivedChatMessage -> chatDao.insertChatMessages(listOf(message.toEntity()))
                else -> Unit
            }
            // the generated DAO binds these to the status updates of sent messages by the SDK's id
            is ChatMessageDeliveryReceipt -> chatDao.updateUnreadCount(DeliveryStatus.DELIVERED.name, event.value)
            is ChatMessageReadReceipt -> chatDao.updateSyncState(DeliveryStatus.READ.name, event.value)
            else -> Unit
        }
    }
}

private fun SentChatMessage.toEntity(status: DeliveryStatus, beldaZaId: Int) = ChatMessageEntity(
    id = messageId, senderId = senderId, receiverId = receiverId, message = message, messageType = "SENT",
    conversationId = conversationId, sessionId = sessionId, createdAt = createdAt, status = status.name,
    isRead = true, retry = retry, beldaZaId = beldaZaId, isStar = isStar, connectionId = connectionId, imageUrl = imageUrl
)

private fun ReceivedChatMessage.toEntity() = ChatMessageEntity(
    id = messageId, senderId = senderId, receiverId = receiverId, message = message, messageType = "RECEIVED",
    conversationId = conversationId, sessionId = sessionId, createdAt = createdAt, status = DeliveryStatus.DELIVERED.name,
    beldaZaId = beldaZaId, isStar = isStar, connectionId = connectionId, imageUrl = imageUrl
)

private fun SentSystemMessage.toEntity(status: DeliveryStatus) = SystemMessageEntity(
    id = messageId, senderId = senderId, senderUserName = senderUserName, receiverId = receiverId, message = message,
    messageType = "SENT", conversationId = conversationId, sessionId = sessionId, createdAt = createdAt,
    category = category.name, dataJSON = dataJSON, status = status.name, isRead = true, connectionId = connectionId
)

private fun ReceivedSystemMessage.toEntity() = SystemMessageEntity(
    id = messageId, senderId = senderId, senderUserName = senderUserName, receiverId = receiverId, message = message,
    messageType = "RECEIVED", conversationId = conversationId, sessionId = sessionId, createdAt = createdAt,
    category = category.name, dataJSON = dataJSON, status = DeliveryStatus.DELIVERED.name, connectionId = connectionId
)

/** A stored system message: rows stored as "RECEIVED" came from the peer. */
internal fun SystemMessageEntity.toSystemMessage(): SystemMessage {
    val category = SystemMessageCategory.values().firstOrNull { it.name == category } ?: SystemMessageCategory.CHAT_DEFAULT
    return if (messageType == "RECEIVED") {
        ReceivedSystemMessage(
            messageId = id, senderId = senderId, senderUserName = senderUserName, receiverId = receiverId,
            message = message, sessionId = sessionId, conversationId = conversationId, createdAt = createdAt,
            imageUrl = null, category = category, dataJSON = dataJSON, beldaZaId = 0, isRead = isRead,
            connectionId = connectionId
        )
    } else {
        SentSystemMessage(
            messageId = id, senderId = senderId, senderUserName = senderUserName, receiverId = receiverId,
            message = message, sessionId = sessionId, conversationId = conversationId, createdAt = createdAt,
            imageUrl = null, status = DeliveryStatus.values().firstOrNull { it.name == status } ?: DeliveryStatus.PROCESSING,
            category = category, dataJSON = dataJSON, beldaZaId = 0, isRead = isRead, connectionId = connectionId
        )
    }
}
