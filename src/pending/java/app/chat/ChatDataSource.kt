/*
 * Serves the chat screens from a local chatDao and from several remote sources: remoteDataSource
 * (a ConversationsManager), remoteApi, beldaZaRepository and chatService. Most reads are chatDao
 * flows whose entity lists are mapped to domain models on each emission, and local writes go
 * straight to chatDao. Remote operations are cold flows that re-emit every result of the remote
 * call, and a few of them apply local changes before emitting a Success. chatMessageReceipts and
 * startListeningForConversation instead collect long-lived streams and hand on what arrives,
 * suspending their caller for as long as those streams run.
 */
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

/**
 * Besides the injected chatDao, remoteDataSource exposes its own chatDao and conversationStore,
 * which addAdvisorToPreferList and observeUnreadCount reach through it.
 */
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

    /**
     * Nothing runs until the flow is collected. After that, each result of the remote call is
     * re-emitted in order, and the local preferred flag is written before a Success is emitted. A
     * collector reacting to that Success therefore already finds the advisor marked.
     */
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
                // markConversationBlocked runs before the status update, and both finish before
                // the Success is emitted.
                remoteDataSource.markConversationBlocked(conversationDetail.conversationId)
                remoteDataSource.updateConversationStatus(
                        conversationDetail.conversationId,
                        conversationDetail.connectionId,
                        BlockStatus.BLOCK_SENT)
            }
            emit(result)
        }
    }


    /**
     * Events are handled one at a time in the order chatService emits them. A slow database write
     * delays the next event rather than running beside it.
     */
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

    /**
     * Emits null whenever the DAO reports no banner row, so a collector can hide a banner it
     * showed before. A present row is copied field by field, with connectionId last.
     */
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

    /**
     * Builds the same FeedbackData shape as observeAdvisors, but only for one conversation and
     * from the entity's feedbackResponses and feedbackAuthor fields. A null feedbackHandledAt
     * stays null rather than becoming text.
     */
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

    /**
     * The id is resolved once, when the flow is collected. Every later list comes from that one
     * lookupId, so a different conversation needs a new call.
     */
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
        } catch (e: NullPointerException) {
        }
        // A non-null decoded value means decoding succeeded; a null conversationId reaches the
        // empty-string fallback only when decoding fails.
        val lookupId = if (decoded != null) {
            m_2.Y(decoded, ":")
        } else {
            conversationId ?: ""
        }

        // One list for the looked-up id, then its first list again and all its updates.
        emit(a_2.f(ChatMessagesFlow(z(chatDao.getMessagesForConversation(lookupId)))))
        val messagesFlow = ChatMessagesFlow(z(chatDao.getMessagesForConversation(lookupId)))
        emit(a_2.f(messagesFlow))
        a_2.e(this, messagesFlow)
    }


    /**
     * Returns remoteDataSource's refresh flow as it is, without reading or writing chatDao.
     */
    override suspend fun fetchConversations(userId: String): Flow<Resource<List<ConversationDetail>>> {
        return remoteDataSource.refreshConversations()
    }

    override fun observeConversation(conversationId: String): Flow<ConversationDetail> {
        return remoteDataSource.observeConversation(conversationId)
    }

    /**
     * The DAO flow is obtained when this is called but only collected when the returned flow is.
     * Each list is mapped with FeedbackCommentUtils.toSystemMessage, unlike
     * getSystemMessagesForConversation, which reads chatDao.systemMessages.
     */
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

    override suspend fun setTypingState(conversationId: String, isTyping: Boolean) {
        // The typing state is sent for baseUser.conversationId, and the local conversationId is
        // passed alongside it. Nothing is sent if the conversation is not found.
        val conversation = remoteDataSource.getConversationV2(conversationId) ?: return
        beldaZaRepository.setTypingState(conversation.baseUser.conversationId, isTyping, conversation.connectionId, conversationId)
    }

    /**
     * Only stores the text locally as a TypedMessageEntity; nothing is sent and no chat message
     * row is written.
     */
    override suspend fun saveMessage(conversationId: String, message: String) {
        val entity = TypedMessageEntity(conversationId, message)
        chatDao.insertTypedMessage(entity)
    }

    override suspend fun getConversation(conversationId: String): ConversationDetail? {
        return remoteDataSource.getConversationV2(conversationId)
    }

    /**
     * A conversation without a sessionKey is reported with an empty string in its place, and
     * deleteConversation and endConversation fill the key the same way. Each result is re-emitted
     * unchanged.
     */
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

    /**
     * Typing state comes straight from beldaZaRepository, not from chatService, whose typing
     * events chatMessageReceipts drops.
     */
    override fun observeTypingState(): Flow<ChatTypingState> = beldaZaRepository.observeTyping()

    override suspend fun clearNotifications() {
        beldaZaRepository.clearNotifications()
    }

    /**
     * Unlike messages, the id is used as given with no decoding, and every list from
     * observeMessages is mapped with FeedbackCommentUtils.toChatMessage.
     */
    override fun observeConversationList(conversationId: String): Flow<List<ChatMessage>> = flow {
        emitAll(
            chatDao.observeMessages(conversationId).map { entities ->
                entities.map { FeedbackCommentUtils.toChatMessage(it) }
            }
        )
    }

    /**
     * Only the conversation's local messages are deleted; no remote call is made.
     */
    override suspend fun closeChat(conversationId: String) {
        chatDao.deleteConversationMessages(conversationId)
    }

    override suspend fun observeUnreadCount(): Flow<Int> = remoteDataSource.conversationStore.count()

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
        // first() suspends until the DAO yields a non-null list, so nothing is emitted while it
        // yields only null.
        emit(favorites)
        emitAll(
            chatDao.observeFavoriteMessages().filterNotNull().map { entities ->
                entities.map { FeedbackCommentUtils.toChatMessage(it) }
            }
        )
    }

    /**
     * Maps every row from chatDao.observeFeedback to FeedbackData. Unlike getAllFeedbackData, it
     * takes feedbackResponseList as the responses and senderUserName as the author.
     */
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
            // A parser result of null or a missing conversationId returns null before the JSON is
            // read. For example, a push that has a conversationId but no alert key reaches
            // getString, which throws, and the catch turns that into null.
            val data = RemoteMessageParser.parseRemoteMessage(message) ?: return null
            val id = data.conversationId ?: return null
            val json = JSONObject(message.data)
            // getString throws if title or alert is missing. Every exception is printed and gives
            // null.
            val title = json.getString("title")
            val alert = json.getString("alert")
            // isSystemMessage comes from the parsed data, while title and alert are read from the
            // raw data map.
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

    /**
     * Unlike the one-argument overload, this goes through remoteApi, emits Resource values and
     * stores nothing locally.
     */
    override suspend fun addAdvisorToPreferList(advisorId: String, source: String): Flow<Resource<PreferredAdvisor>> = flow {
        remoteApi.addAdvisorToPreferList(advisorId).collect { result ->
            emit(result)
        }
    }

    /**
     * The remote flow is returned as is, not wrapped in a new flow like the neighbouring calls,
     * and nothing is stored locally.
     */
    override suspend fun updateRating(id: String, rating: Int): Flow<Resource<ConversationDetail>> =
        remoteDataSource.updateRating(id, rating)

    /**
     * The remote flow's values are re-emitted unchanged through emitAll.
     */
    override suspend fun getChatExtensionInfoDetails(conversationId: String): Flow<DataState<ChatExtensionInfo>> = flow {
        emitAll(remoteDataSource.getChatExtensionInfoDetails(conversationId))
    }

    override suspend fun sendTextMessage(conversationId: String, peerId: String, message: String, referenceId: String?) {
        // Without a signed-in user or a stored conversation, the call returns without writing
        // anything.
        val user = remoteApi.userProvider.getUserId() ?: return
        val conversation = remoteDataSource.getConversationV2(conversationId) ?: return
        // One instant feeds both createKey and createdAt, so the key and the stored time match.
        // The receiver is the peer of the current user in that conversation.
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

    /**
     * Unlike the one-argument overload, this passes the given userId and reason to remoteApi and
     * changes nothing locally.
     */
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
        // starredAt is the time of this call, and the entity is only written on the two starring
        // branches below.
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
        // then removed, so 100 stored plus one insert ends at 100 again. This branch also calls
        // setMessageFavorite.
        if (chatDao.getFavoriteMessageCount() >= 100) {
            chatDao.setMessageFavorite(true, message.id)
            chatDao.insertFavoriteMessage(entity)
            chatDao.deleteOldestFavoriteMessage()
        } else {
            // Below the cap nothing is deleted. For example, 99 stored plus this insert gives 100,
            // and the next call then takes the capped branch.
            chatDao.setMessageFavorite(true, message.id)
            chatDao.insertFavoriteMessage(entity)
        }
    }

    override suspend fun observeUnreadMessageCount(conversationId: String): Flow<Int> =
        chatDao.observeUnreadMessageCount(conversationId)

}
