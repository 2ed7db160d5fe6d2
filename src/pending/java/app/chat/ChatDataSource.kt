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
import android.os.Build
import app.chat3.ChatBase
import app.chat3.ChatMessageDeliveryReceipt
import app.chat3.ChatMessageReadReceipt
import app.chat3.ChatMessageStore
import app.chat3.ChatMessageUpdate
import app.chat3.ChatTypingStateUpdate
import app.chat3.RalteDexBanner
import app.chat3.SystemMessage
import app.chat3.SystemMessageCategory
import app.user.FeedbackData
import bi.f_2
import com.calvavo.datastore.chat.SystemMessageEntity
import com.calvavo.datastore.chat.conversation.BannerEntity
import com.calvavo.datastore.feedback.FeedbackEntity
import java.util.Base64
import kf.a_2
import kotlinx.coroutines.flow.transform
import ti.m_2
import xi.z
import android.content.res.Resources
import com.google.firebase.messaging.RemoteMessage
import com.calvavo.core.commondata.SystemMessageFeedbackData
import com.calvavo.datastore.chat.ChatMessageEntity
import com.calvavo.datastore.chat.FavoriteMessageEntity
import com.calvavo.datastore.chat.TypedMessageEntity
import app.graphql.RemoteConfigHolder
import chat.conversation.ConversationsManager
import convert.toChatMessageEntity
import app.chat3.BannerType
import app.chat3.ChatExtensionInfo
import domain.ChatExtensionStatus
import app.chat3.ChatMessage
import app.chat3.ChatNotificationData
import domain.ChatStatus
import app.chat3.ChatTypingState
import domain.PreferredAdvisor
import app.chat3.ReceivedChatMessage
import app.chat3.ReceivedSystemMessage
import app.chat3.RequestState
import app.chat3.SentChatMessage
import app.chat3.SentSystemMessage
import beldaza.BeldaZaRepository
import graphql.ChatExtensionAcceptStatus
import graphql.ChatExtensionAvailabilityStatus
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import mapper.FeedbackCommentUtils
import notification.RemoteMessageParser
import org.json.JSONException
import org.json.JSONObject
import outcome.Outcome
import parser.FeedbackParser
import app.adapter.enums.ScalarAdapterProvider
import remote.RemoteApi
import app.chat.state.Resource
import state.DataState
import java.time.Instant
import java.util.Random

class ChatDataSource(
    private val chatDao: ChatDao,
    private val beldaZaRepository: BeldaZaRepository,
    private val remoteApi: RemoteApi,
    private val remoteDataSource: ConversationsManager,
    private val datastoreRemoteConfig: RemoteConfigHolder,
    private val localStore: ScalarAdapterProvider,
    private val graphApi: p2.b_2,
    resources: Resources,
    private val chatService: ChatService
) : ChatRepository, ChatMessageStore {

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
     * Local block state and the BLOCK_SENT status are applied only after the backend succeeds.
     * Every result, including failures, is still emitted unchanged.
     */
    override suspend fun blockUserGQL(conversationDetail: ConversationDetail): Flow<Result<Unit>> = flow {
        remoteDataSource.blockUser(conversationDetail).collect { result ->
            if (result is Result.Success) {
                remoteDataSource.markConversationBlocked(conversationDetail.conversationId)
                remoteDataSource.updateConversationStatus(
                        conversationDetail.conversationId,
                        conversationDetail.connectionId,
                        BlockStatus.BLOCK_SENT)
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


    suspend fun chatMessageReceipts() {
        // This suspends for as long as the service flow runs; typing updates and unknown events
        // are dropped without touching the database.
        chatService.monitorChatBase().collect { event: ChatBase ->
            when (event) {
                is ChatMessageUpdate -> saveMessages(listOf(event.message))
                is ChatTypingStateUpdate -> Unit
                is ChatMessageDeliveryReceipt -> chatDao.updateDeliveryStatus("DELIVERED", event.messageIds)
                is ChatMessageReadReceipt -> chatDao.updateReadStatus("READ", event.messageIds)
                else -> Unit
            }
        }
    }

    fun getRalteDexBannerDetails() : Flow<RalteDexBanner?> =
        chatDao.ralteDexWarningBanner().transform { entity: BannerEntity? ->
            emit(
                if (entity != null) {
                    RalteDexBanner(entity.conversationId, entity.chatBannerType, entity.content, entity.connectionId)
                } else {
                    null
                }
            )
        }

    fun getSystemMessagesForConversation(conversationId: String) : Flow<List<SystemMessage>> =
        chatDao.systemMessages(conversationId).transform { entities: List<SystemMessageEntity>? ->
            val messages = ArrayList<SystemMessage>()
            // A null list from the DAO still emits an empty list, never null.
            if (entities != null) {
                for (entity in entities) {
                    messages.add(f_2.B(entity))
                }
            }
            emit(messages)
        }

    fun getAllFeedbackData(conversationId: String) : Flow<List<FeedbackData>> =
        chatDao.chatFeedback(conversationId).transform { entities: List<FeedbackEntity> ->
            emit(
                entities.map { entity ->
                    FeedbackData(
                        entity.feedbackId,
                        entity.conversationId,
                        entity.senderUserId,
                        entity.feedbackResponses,
                        entity.feedbackAuthor,
                        entity.feedbackHandledAt?.toString()
                    )
                }
            )
        }

    fun messages(conversationId: String?) = flow {
        // The id may arrive Base64-encoded; if it does not decode, the raw id is used.
        var decoded: String? = null
        try {
            // java.util.Base64 exists only from API 26, so older devices use android.util.Base64;
            // both reject bad input with IllegalArgumentException, which leaves decoded null.
            if (Build.VERSION.SDK_INT >= 26) {
                val bytes = Base64.getDecoder().decode(conversationId)
                decoded = String(bytes)
            } else {
                val bytes = android.util.Base64.decode(conversationId, android.util.Base64.DEFAULT)
                decoded = String(bytes)
            }
        } catch (e: IllegalArgumentException) {
        }
        // A non-null decoded value means decoding succeeded; a null conversationId reaches the
        // empty-string fallback only when decoding fails.
        val lookupId = if (decoded != null) {
            m_2.Y(decoded, ":")
        } else {
            conversationId ?: ""
        }

        // One list for the looked-up id, then the raw id's first list and all its updates.
        emit(a_2.f(ChatMessagesFlow(z(chatDao.getMessagesForConversation(lookupId)))))
        val messagesFlow = ChatMessagesFlow(z(chatDao.getMessagesForConversation(conversationId)))
        emit(a_2.f(messagesFlow))
        a_2.e(this, messagesFlow)
    }


    override suspend fun fetchConversations(userId: String): Flow<Resource<List<ConversationDetail>>> {
        return remoteDataSource.refreshConversations()
    }

    override fun observeConversation(conversationId: String): Flow<ConversationDetail> {
        return remoteDataSource.observeConversation(conversationId)
    }

    override fun observeChatRequests(conversationId: String): Flow<List<SystemMessage>> {
        val systemMessages = chatDao.observeSystemMessages(conversationId)
        return flow {
            systemMessages.collect { entities ->
                emit(entities.map { FeedbackCommentUtils.toSystemMessage(it) })
            }
        }
    }

    override suspend fun observeChatSession(conversationId: String): Flow<ChatSession> {
        return remoteDataSource.observeChatSession(conversationId)
    }

    override suspend fun observeSession(conversationId: String): Flow<Resource<ConversationDetail>> {
        return remoteDataSource.getUserFlow(conversationId)
    }

    override fun observeChatRequest(conversationId: String, sessionKey: String?): Flow<RequestState> {
        // A null sessionKey becomes the string "null" through toString, and that string is the key
        // observed.
        val banner = remoteDataSource.bannerDao.observeBanner(sessionKey.toString())
        return flow {
            banner.collect { entity ->
                emit(FeedbackCommentUtils.toRequestState(entity))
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
                feedback.senderUserName,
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


    suspend fun saveFeedbackToDB(feedbackActionList: List<SystemMessageEntity>) {
        feedbackActionList.forEach {
            if (it.dataJSON != null) {
                var feedback: SystemMessageFeedbackData? = null

                // Parse failures are swallowed, so the entry is skipped like one with null
                // dataJSON or no feedbackId.
                try {
                    feedback =
                        x9.h_2().b(it.dataJSON, SystemMessageFeedbackData::class.java)
                } catch (e: Exception) {
                }

                if (feedback?.feedbackId != null) {
                    //Replacing messages with default quotes for users without any message.
                    feedback.feedbackResponseList?.map { comment ->
                        if (!FeedbackCommentUtils.hasUserFeedback(comment)) {
                            val defaultQuotesList = datastoreRemoteConfig.remoteConfig.get(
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
                                comment.setUserFeedback(defaultMessage)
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

    suspend fun updateBannerIfSessionKeyExistsForUnReadMsg(
        conversationId: String,
        bannerType: BannerType?
    ) {
        // A missing conversation still leads to an update, with a null session key.
        val conversation = remoteDataSource.getConversationV2(conversationId)
        val sessionKey = conversation?.sessionKey
        updateChatSession(conversationId, sessionKey, bannerType)
    }

    override suspend fun setTypingState(conversationId: String, isTyping: Boolean) {
        // The typing state is sent for baseUser.conversationId, and the local conversationId is
        // passed alongside it. Nothing is sent if the conversation is not found.
        val conversation = remoteDataSource.getConversationV2(conversationId) ?: return
        beldaZaRepository.setTypingState(conversation.baseUser.conversationId, isTyping, conversation.connectionId, conversationId)
    }

    override suspend fun saveMessage(conversationId: String, message: String) {
        val entity = TypedMessageEntity(conversationId, message)
        chatDao.insertTypedMessage(entity)
    }

    override suspend fun getConversation(conversationId: String): ConversationDetail? {
        return remoteDataSource.getConversationV2(conversationId)
    }

    override suspend fun updateChatSession(
        peerId: String,
        sessionId: String?,
        status: BannerType?,
        userId: String?,
        isAccepted: Boolean?
    ) {
        remoteDataSource.updateChatSession(peerId, sessionId, status, userId, isAccepted)
    }

    override suspend fun updateChatExtensionAvailability(
        isResponse: Boolean,
        conversationId: String,
        status: ChatExtensionStatus,
    ): Flow<Resource<ConversationDetail>> {
        // Exactly one of availability and accept carries a status, chosen by isResponse, and the
        // other is passed as q2.p_2.a_2. The status is matched by enum name against rawValue, and
        // no match gives UNKNOWN__.
        val availabilityStatus = if (!isResponse) {
            val rawValue = status.name
            ChatExtensionAvailabilityStatus.values().firstOrNull { it.rawValue == rawValue }
                ?: ChatExtensionAvailabilityStatus.UNKNOWN__
        } else {
            null
        }
        val availability = if (availabilityStatus == null) q2.p_2.a_2 else q2.p_2.b_2(availabilityStatus)

        val acceptStatus = if (isResponse) {
            val rawValue = status.name
            ChatExtensionAcceptStatus.values().firstOrNull { it.rawValue == rawValue }
                ?: ChatExtensionAcceptStatus.UNKNOWN__
        } else {
            null
        }
        val accept = if (acceptStatus == null) q2.p_2.a_2 else q2.p_2.b_2(acceptStatus)

        // A missing conversation is passed on as null and does not stop the update.
        val conversation = remoteDataSource.getConversationV2(conversationId)
        return flow {
            emitAll(
                remoteDataSource.updateChatExtensionAvailability(conversationId, isResponse, conversation, accept, availability)
            )
        }
    }

    override suspend fun canRequestChat(message: ChatMessage): Boolean {
        // Only received chat messages can be requested, and every other kind returns false.
        return message is ReceivedChatMessage
    }

    override suspend fun reportChat(
        conversation: ConversationDetail,
        reason: String,
        description: String
    ): Flow<Resource<Unit>> = flow {
        remoteDataSource.reportChat(
            conversation.conversationId,
            conversation.sessionKey ?: "",
            reason,
            description
        ).collect { result ->
            emit(result)
        }
    }

    override suspend fun setReadReceipt(messageId: String) {
        // Read receipts need the stored message's engine id and parties, and an unknown message id
        // is ignored.
        val message = chatDao.getMessageById(messageId) ?: return
        beldaZaRepository.sendReadReceipt(message.beldaZaId, message.senderId, message.receiverId)
    }

    override suspend fun getUnreadCount(conversationId: String): Int {
        return chatDao.countUnreadMessages(conversationId)
    }

    override suspend fun setLastSeen(conversationId: String, timestamp: Instant) {
        chatDao.updateLastRead(conversationId, timestamp)
    }

    override fun observeTypingState(): Flow<ChatTypingState> = beldaZaRepository.observeTyping()

    override suspend fun clearNotifications() {
        beldaZaRepository.clearNotifications()
    }

    override fun observeConversationList(conversationId: String): Flow<List<ChatMessage>> = flow {
        emitAll(
            chatDao.observeMessages(conversationId).map { entities ->
                entities.map { FeedbackCommentUtils.toChatMessage(it) }
            }
        )
    }

    override suspend fun closeChat(conversationId: String) {
        chatDao.deleteConversationMessages(conversationId)
    }

    override suspend fun getSession(conversationId: String): Resource<ConversationDetail> {
        return remoteDataSource.getUser(conversationId)
    }

    override suspend fun observeUnreadCount(): Flow<Int> = remoteDataSource.conversationStore.count()

    override suspend fun deleteMessageStarUnstar(messageId: String) {
        // Clears the message's favorite flag before removing its favorite row.
        chatDao.setMessageFavorite(false, messageId)
        chatDao.deleteFavoriteMessage(messageId)
    }

    override suspend fun deleteConversation(conversation: ConversationDetail): Flow<Resource<Boolean>> = flow {
        remoteDataSource.deleteConversation(
            conversation.conversationId,
            conversation.sessionKey ?: ""
        ).collect { result ->
            emit(result)
        }
    }

    /**
     * The first non-null list is read from its own subscription and emitted before a second
     * subscription supplies the later lists.
     */
    override fun getFavoriteMessages(): Flow<List<ChatMessage>> = flow {
        val favorites = chatDao.observeFavoriteMessages().filterNotNull().map { entities ->
            entities.map { FeedbackCommentUtils.toChatMessage(it) }
        }.first()
        emit(favorites)
        emitAll(
            chatDao.observeFavoriteMessages().filterNotNull().map { entities ->
                entities.map { FeedbackCommentUtils.toChatMessage(it) }
            }
        )
    }

    /**
     * Only received system messages and received or sent chat messages are kept, and every other
     * type is dropped. lastChatMessage is the last one in list order, not the newest by time. A
     * null list stores nothing and returns early.
     */
    override suspend fun handleMessages(messages: List<ChatMessage>?, isRead: Boolean?) {
        val systemMessages = ArrayList<SystemMessageEntity>()
        val chatMessages = ArrayList<ChatMessageEntity>()
        var lastChatMessage: ChatMessage? = null
        messages?.forEach {
            if (it is ReceivedSystemMessage) {
                val entity = FeedbackCommentUtils.toSystemMessageEntity(it)
                systemMessages.add(entity)
            } else if (it is ReceivedChatMessage) {
                chatMessages.add(it.toChatMessageEntity())
                lastChatMessage = it
            } else if (it is SentChatMessage) {
                chatMessages.add(it.toChatMessageEntity())
                lastChatMessage = it
            }
        }
        if (systemMessages.isNotEmpty()) {
            chatDao.insertSystemMessages(systemMessages)
        }

        if (chatMessages.isNotEmpty()) {
            // A null isRead is treated like false, so the rows are updated rather than inserted.
            if (isRead == true) {
                chatDao.insertChatMessages(chatMessages)
            } else {
                chatDao.updateChatMessages(chatMessages)
            }
        }

        lastChatMessage?.let {
            remoteDataSource.updateLastMessage(it.conversationId, it.message, it.createdAt)
        }

        // Only the newest system message in the batch, by createdAt, drives banner handling. The
        // older ones are stored but not acted on. It is handled only when the current user is its
        // receiver.
        val latestSystemMessage = systemMessages.maxByOrNull { it.createdAt } ?: return
        val systemMessage = FeedbackCommentUtils.toSystemMessage(latestSystemMessage)
        val conversationId = systemMessage.conversationId ?: return
        val receiverId = systemMessage.receiverId
        val user = remoteApi.userProvider.getUserId()
        if (receiverId == user?.userId) {
            handleReceivedSystemMessage(conversationId, systemMessage)
        }
    }

    suspend fun handleReceivedSystemMessage(conversationId: String, message: SystemMessage) {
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
                if (dataJSON != null && FeedbackParser.isPositiveFeedback(dataJSON)) {
                    saveFeedbackToDB(listOf(FeedbackCommentUtils.toSystemMessageEntity(message)))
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
                remoteDataSource.clearConversationOnActionDeleted(conversationId)
            }
            7 -> bannerType = BannerType.CHAT_EXTENSION_SUCCESS
        }

        // The banner is raised only while the stored system message is unread, and it is marked
        // read straight after. Handling the same message again therefore leaves the banner alone.
        // handleMessages inserts system messages before calling here, so a message from that path
        // is found.
        val entity = chatDao.getSystemMessage(message.id)
        if (entity != null && !entity.isRead) {
            updateBannerIfSessionKeyExistsForUnReadMsg(conversationId, bannerType)
            chatDao.markSystemMessageRead(message.id)
        }
        remoteDataSource.getUser(conversationId)
    }

    override fun observeAdvisors(): Flow<List<FeedbackData>> {
        val feedback = chatDao.observeFeedback()
        return flow {
            feedback.collect { list ->
                emit(
                    list.map { entity ->
                        FeedbackData(
                            entity.feedbackId,
                            entity.conversationId,
                            entity.senderUserId,
                            entity.feedbackResponseList,
                            entity.senderUserName,
                            entity.feedbackHandledAt?.toString(),
                        )
                    }
                )
            }
        }
    }

    override fun parseNotification(message: RemoteMessage): ChatNotificationData? {
        return try {
            val data = RemoteMessageParser.parseRemoteMessage(message) ?: return null
            val id = data.conversationId ?: return null
            val json = JSONObject(message.data)
            // getString throws if title or alert is missing. Every exception is printed and gives
            // null.
            val title = json.getString("title")
            val alert = json.getString("alert")
            val system = data.isSystemMessage
            val notification = ChatNotificationData(title, alert, id, system, data)
            notification
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getAdvisorId(conversationId: String): String? = chatDao.getAdvisorId(conversationId)

    override suspend fun startListeningForConversation() {
        val user = remoteApi.userProvider.getUserId()
        if (user != null) {
            // Suspends the caller for as long as the conversation stream keeps emitting, and
            // without a signed-in user it returns at once.
            beldaZaRepository.listenForConversations(user.userId).collect { messages ->
                handleMessages(messages)
            }
        }
    }


    override suspend fun updateStatus(sessionId: String, status: ChatStatus) {
        remoteDataSource.updateStatus(sessionId, status)
    }

    override suspend fun endConversation(conversation: ConversationDetail): Flow<Resource<ConversationDetail>> = flow {
        remoteDataSource.endConversation(
            conversation.conversationId,
            conversation.sessionKey ?: ""
        ).collect { result ->
            emit(result)
        }
    }

    override suspend fun getConversations(): Resource<List<ConversationDetail>> {
        return remoteDataSource.getConversations()
    }

    override suspend fun addAdvisorToPreferList(advisorId: String, source: String): Flow<Resource<PreferredAdvisor>> = flow {
        remoteApi.addAdvisorToPreferList(advisorId).collect { result ->
            emit(result)
        }
    }

    override suspend fun updateRating(id: String, rating: Int): Flow<Resource<ConversationDetail>> =
        remoteDataSource.updateRating(id, rating)

    override suspend fun getChatExtensionInfoDetails(conversationId: String): Flow<DataState<ChatExtensionInfo>> = flow {
        emitAll(remoteDataSource.getChatExtensionInfoDetails(conversationId))
    }

    override suspend fun loadPreviousMessages(conversationId: String): Outcome<Unit> =
        withContext(localStore.dispatcher()) {
            val conversation = remoteDataSource.getConversationV2(conversationId)
                ?: return@withContext Outcome.Failure(null)
            // Earlier messages are fetched by baseUser.conversationId on localStore's dispatcher.
            // A missing conversation returns Failure(null).
            val messages = beldaZaRepository.loadPreviousMessages(conversation.baseUser.conversationId)
            handleMessages(messages)
            Outcome.Success(Unit)
        }

    override suspend fun sendTextMessage(conversationId: String, peerId: String, message: String, referenceId: String?) {
        val user = remoteApi.userProvider.getUserId() ?: return
        val conversation = remoteDataSource.getConversationV2(conversationId) ?: return
        val now = Instant.now()

        val sentMessage = SentChatMessage(
            conversation.createKey(now),
            user.userId,
            conversation.getPeerFor(user.userId).userId,
            message,
            conversation.connectionId,
            conversationId,
            now,
            referenceId,
            1,
            beldaZaId = 0,
            sessionKey = conversation.sessionKey,
        )

        // The message is stored locally with beldaZaId 0 and becomes the conversation's last
        // message. Nothing here sends it to the engine.
        chatDao.insertChatMessage(sentMessage.toChatMessageEntity())
        remoteDataSource.updateLastMessage(conversationId, message, sentMessage.createdAt)
    }

    override suspend fun blockUserGQL(
        conversation: ConversationDetail,
        userId: String,
        reason: String
    ): Flow<Resource<Unit>> = flow {
        remoteApi.blockUser(userId, reason, conversation.conversationId).collect { result ->
            emit(result)
        }
    }

    override suspend fun starredMessage(message: ChatMessage) {
        val entity = FavoriteMessageEntity(
            message.id,
            message.senderId,
            message.receiverId,
            message.message,
            "Sent",
            message.conversationId,
            message.key,
            message.createdAt,
            "Pending",
            beldaZaId = message.beldaZaId,
            isStarred = message.isStarred,
            starredAt = Instant.now(),
        )
        // isStarred is read as the requested state. False clears the message's favorite flag and
        // deletes its favorite row, and the entity built above is not used.
        if (!message.isStarred) {
            chatDao.setMessageFavorite(false, message.id)
            chatDao.deleteFavoriteMessage(message.id)
            return
        }
        // Favorites are capped at 100. At or over the cap, the new row goes in and the oldest is
        // then removed, so 100 stored plus one insert ends at 100 again. This branch does not call
        // setMessageFavorite.
        if (chatDao.getFavoriteMessageCount() >= 100) {
            chatDao.insertFavoriteMessage(entity)
            chatDao.deleteOldestFavoriteMessage()
        } else {
            chatDao.setMessageFavorite(true, message.id)
            chatDao.insertFavoriteMessage(entity)
        }
    }

    override suspend fun observeUnreadMessageCount(conversationId: String): Flow<Int> =
        chatDao.observeUnreadMessageCount(conversationId)

}
