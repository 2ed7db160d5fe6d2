/*
 * Keeps a local store of chat conversations and their sessions in step with a GraphQL backend, and
 * turns stored rows into ConversationDetail objects. Reads go to ConversationDao first. Refresh
 * methods query the server, map the response into ConversationEntity and ChatSessionEntity rows,
 * write them through conversationStore and sessionStore, and then rebuild details from those rows.
 * Building a detail also reads session rows, unread counts and the last message from ChatDao, so
 * its output depends on all three stores at call time. Smaller update methods patch stored rows
 * when messages, banners or session changes arrive.
 */
package chat.conversation

import app.chat.state.SessionStatus
import app.chat3.BannerType
import app.chat3.BlockStatus
import app.chat3.ChatNotificationData
import app.chat3.ChatRequestType
import app.chat3.ChatSession
import app.chat3.ConversationDetail
import app.chat3.ExtensionStatus
import app.chat3.FeedbackType
import app.chat3.ReportStatus
import app.chat3.RequestState
import app.core.errorLog
import app.core.logException
import app.graphql.GetUserChatByIdQuery
import app.graphql.GetUserChatsQuery
import app.api.types.ConsultationStatus as ServerSessionStatus
import app.mapping.toChatMessage
import app.mapping.toBaseUser
import app.mapping.toChatSession
import app.mapping.toConversationEntity
import app.mapping.toSessionEntity
import app.navigation.AppScreenHandler
import app.navigation.Screen
import app.network2.ApiExecutor
import app.network2.ApiService
import app.remoteconfig.RemoteConfigManager2
import app.ui.route.Result
import app.user.BaseUser
import app.profile.model.UserInfo
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.chat.ChatDao
import app.chat.getLastMessage
import app.chat.getLastMessageTime
import app.chat.getUnreadMessageCount
import app.chat.keepLatestMessages
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import com.calvavo.datastore.chat.conversation.ConversationEntity
import com.calvavo.datastore.models.ServerChatWithUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class holds no caches or fields beyond these injected collaborators, so each call reads the
 * stores or the server afresh.
 */
class ConversationsManager(
    internal val conversationStore: ConversationDao,
    internal val ralteDexBannerUpdater: BannerDao,
    internal val sessionStore: ChatSessionSyncer,
    internal val calvaVoApi: ApiService,
    private val userProvider: UserInfo,
    private val appScreenHandler: AppScreenHandler,
    internal val chatDao: ChatDao,
    private var remoteConfigManager: RemoteConfigManager2,
    internal val calvaVoGraphApi: ApolloClient
) {

    /**
     * Only message rows are removed. The conversation row and its sessions stay in
     * conversationStore and sessionStore.
     */
    suspend fun clearConversationOnActionDeleted(chatId: String) {
        chatDao.deleteMessagesForConversation(chatId)
        chatDao.deleteSystemMessages(chatId)
    }

    /**
     * Collectors receive exactly two values: the stored list, then whatever refreshConversations
     * returns (Success, Failure or Loading).
     */
    suspend fun getAndRefreshConversations(): Flow<Result<List<ConversationDetail?>>> {
        // The stores are read when this method is called, not when the flow is collected. The
        // first emission is therefore a snapshot from call time, while the detail mapping runs
        // later inside the flow.
        val conversations = conversationStore.getAll()
        return flow {
            emit(Result.Success(conversations.map { it.toConversationDetails() }))
            emit(refreshConversations())
        }
    }

    /**
     * Returns null both when the chat is unknown locally and when the server refresh does not
     * succeed.
     */
    suspend fun getConversationV2(
        chatId: String
    ): ConversationDetail? {

        val dbResponse = conversationStore.getConversation(chatId)

        // Only ask the server when the conversation is not stored locally
        if (dbResponse == null) {
            val refreshResponse = refreshConversationV2(chatId)
            if (refreshResponse is Result.Success) {
                return refreshResponse.data
            }
        }
        // Reached when a stored row exists, or when the refresh failed. In the second case
        // dbResponse is null, so the method returns null.
        return dbResponse?.toConversationDetails()
    }

    /**
     * A null chatId is sent as Optional.Absent, leaving the choice of chat to the server. The
     * second argument is the same fixed 5 that the list query passes as noOfSessions.
     */
    internal suspend fun refreshConversationV2(
        chatId: String?
    ): Result<ConversationDetail?> {
        val conversationResponse = ApiExecutor.execute {
            calvaVoGraphApi.query(
                GetUserChatByIdQuery(
                    if (chatId == null) Optional.Absent else Optional.Present(chatId),
                    Optional.Present(5)
                )
            ).execute()
        }

        return when (conversationResponse) {
            is Result.Success -> {
                // The mapping runs outside ApiExecutor.execute. An IllegalStateException from an
                // unrecognised feedback or response key therefore escapes this method instead of
                // becoming a Result.Failure.
                val conversationEntity: ConversationEntity? =
                    conversationResponse.data.mapConversationEntity()

                if (conversationEntity != null) {
                    conversationStore.insert(conversationEntity)
                }
                // Sessions must be written before the detail is built, because
                // toConversationDetails reads them back from sessionStore. Reversing these steps
                // would pick the active session from stale rows.
                conversationResponse.data.mapSessionEntities()?.let { sessions ->
                    sessionStore.updateSessions(sessions)
                }

                // The detail is rebuilt from the entity plus stored rows. Unread state and the
                // last message therefore come from ChatDao, not from the server response.
                val conversation =
                    conversationEntity?.toConversationDetails()

                Result.Success(conversation)
            }
            is Result.Failure -> {
                // A failure is logged and its errorResponse is passed through unchanged.
                errorLog(
                    this@ConversationsManager,
                    conversationResponse.errorResponse.exception,
                    "Error refreshing conversations from server"
                )
                Result.Failure(conversationResponse.errorResponse)
            }
            else -> Result.Loading()
        }
    }

    /**
     * Fetches every chat with up to 5 sessions each and stores conversations and sessions. It then
     * trims each chat's stored messages and returns details rebuilt from the stored data.
     */
    internal suspend fun refreshConversations(): Result<List<ConversationDetail?>> {
        val conversationResponse = ApiExecutor.execute {
            calvaVoGraphApi.query(GetUserChatsQuery(noOfSessions = Optional.Present(5))).execute()
        }

        return when (conversationResponse) {
            is Result.Success -> {
                // Both lists are filled as side effects inside the map below, so they only contain
                // entries for non-null conversations.
                val conversationIds: MutableList<String> = mutableListOf()
                val sessionEntities: MutableList<ChatSessionEntity> = mutableListOf()

                // mapConversationDetails throws on unrecognised feedback or response keys. That
                // exception is not caught here and ends the whole refresh.
                val conversationEntities = conversationResponse.data.mapConversationDetails()?.map { conversation ->
                    if (conversation != null) {
                        conversationIds.add(conversation.conversationId)
                        conversation.sessions?.forEach { session ->
                            if (session != null) {
                                // Each session row is tagged with the owning conversation's id,
                                // which sessionStore.getSessions later uses to find it.
                                sessionEntities.add(session.toSessionEntity(conversation.conversationId))
                            }
                        }
                        // Use the latest stored message time, else the creation time, else now
                        conversation.modifiedAt = try {
                            // The server's updatedAt is replaced here. The conversation's time is
                            // taken from its newest stored message, so a chat with local messages
                            // keeps their time even if the server reports another.
                            chatDao.getLastMessageTime(conversation.conversationId)
                                ?: parseInstant(conversation.createdAt)
                                ?: Instant.now()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // This parse has no fallback. A createdAt that is not a full zoned
                            // date-time throws from here and ends the refresh.
                            ZonedDateTime.parse(conversation.createdAt).toInstant()
                        }
                    }
                    // Null edges stay as null entries, which keeps positions aligned with the
                    // server list until filterNotNull below.
                    conversation?.toConversationEntity()
                }
                if (conversationEntities != null) {
                    conversationStore.insertAll(conversationEntities.filterNotNull())
                }
                // Runs even when the server returned no chat list; an empty list is then passed.
                sessionStore.updateSessions(sessionEntities)

                // The configured value acts only as a raise above a floor of 50. For example, a
                // configured 30 gives 50, and 200 gives 200.
                val historyItemsCount = maxOf(
                    remoteConfigManager.getLong("conversations__history_items_count"),
                    50L
                )
                // coroutineScope waits for every trimming job before continuing, so the details
                // below see already-trimmed tables. If one job fails, the others are cancelled and
                // the exception is rethrown.
                coroutineScope {
                    conversationIds.forEach { conversationId ->
                        launch { chatDao.keepLatestMessages(conversationId, historyItemsCount) }
                    }
                }

                // Null entries stay null. A missing chat list yields an empty list rather than a
                // failure.
                Result.Success(conversationEntities?.map { it?.toConversationDetails() } ?: emptyList())
            }
            is Result.Failure -> {
                errorLog(
                    this@ConversationsManager,
                    conversationResponse.errorResponse.exception,
                    "Error refreshing conversations from server"
                )
                // A failure is logged the same way as the single-chat refresh and returned with
                // its errorResponse.
                Result.Failure(conversationResponse.errorResponse)
            }
            else -> {
                Result.Loading()
            }
        }
    }

    /**
     * Returns false when the conversation is unknown locally, when it is ended or deleted, or when
     * the user is on the RalteDex screen. Status is compared against raw lowercase strings.
     */
    suspend fun shouldNotifyUser(notificationData: ChatNotificationData): Boolean {
        // Only the local store is read. A chat not yet refreshed into the store never notifies.
        val conversation = conversationStore.getConversation(notificationData.conversationId)
        if (conversation == null) return false

        return !(conversation.status == "ended" ||
            conversation.status == "deleted" ||
            appScreenHandler.route == Screen.RalteDex)
    }

    /**
     * A member extension, so it can reach this manager's stores. Each call reads sessions, the
     * unread count and the last message, which adds up to three store lookups per conversation.
     */
    internal suspend fun ConversationEntity.toConversationDetails(): ConversationDetail {
        val loggedInUser = this@ConversationsManager.userProvider
        val currentConnectedUser = loggedInUser.id

        // Missing sessions are only logged. Building continues with no active session, a duration
        // of 0 and an empty session list.
        val sessionsEntities = sessionStore.getSessions(this.conversationId)
        if (sessionsEntities.isNullOrEmpty()) {
            logException(
                this,
                IllegalStateException(
                    "At least one session must be active against a conversation: " + this.conversationId
                )
            )
        }
        // Prefer the ongoing session, otherwise the first one
        val activeSession = if (!sessionsEntities.isNullOrEmpty()) {
            // A session status string with no matching SessionStatus key counts as Cancelled, so
            // it can never be picked as the ongoing one.
            sessionsEntities.firstOrNull { entity ->
                val sessionStatus = SessionStatus.values().firstOrNull { status -> status.key == entity.status }
                    ?: SessionStatus.Cancelled
                sessionStatus == SessionStatus.Ongoing
            } ?: sessionsEntities[0]
        } else {
            null
        }
        // The branches yield an Int 0 or a Float, which is why the type is Number. It is truncated
        // with toInt when placed in the detail.
        val totalChatDuration: Number = if (sessionsEntities.isNullOrEmpty()) {
            0
        } else {
            // For example, matching sessions with durations "90" and "45" sum to 135. Dividing by
            // 60 gives 2.25, and toInt later stores 2.
            getTotalChatDuration(this.connectionId, sessionsEntities) / 60
        }

        // Any positive count sets the flag; the count itself is not kept.
        val hasUnreadMessages = chatDao.getUnreadMessageCount(this.conversationId) > 0

        // When no message is stored, lastMessage is null. isLastMessageMine is then false unless
        // the user's id is itself null.
        val lastMessage = chatDao.getLastMessage(this.conversationId)
        val lastMessageMapping = lastMessage?.let {
            run {
                it.toChatMessage()
            }
        }

        // A stored status string with no matching key becomes Cancelled.
        val conversationStatus = SessionStatus.values().firstOrNull { status -> status.key == this.status }
            ?: SessionStatus.Cancelled
        // An unparseable or missing modifiedAt is replaced by the current time at each build, so
        // the value changes between calls.
        val modifiedInstant = parseInstant(this.modifiedAt) ?: Instant.now()

        // activeSessionId uses toString on a nullable value, so it holds the text "null" when
        // there is no session. chatQuota, blockStatus and reportStatus are always non-null
        // objects, though their fields may be null.
        return ConversationDetail(
            conversationId = this.conversationId,
            baseUser = BaseUser(
                id = this.user.id,
                name = this.user.username,
                displayPic = this.user.displayPic,
                createdTime = this.user.createdAt,
                objectId = this.user.objectId
            ),
            chatWithAdvisor = BaseUser(
                id = this.advisor.id,
                name = this.advisor.username,
                displayPic = this.advisor.displayPic,
                createdTime = advisor.createdAt,
                objectId = this.advisor.objectId
            ),
            status = conversationStatus,
            createdAt = this.createdAt,
            modifiedAt = modifiedInstant,
            hasUnreadMessages = hasUnreadMessages,
            lastMessage = lastMessageMapping?.message,
            isLastMessageMine = lastMessageMapping?.senderId == currentConnectedUser,
            feedbackSubmissionStatus = this.feedbackType,
            connectionId = this.connectionId,
            activeSessionId = activeSession?.sessionId.toString(),
            sessions = toChatSessions(sessionsEntities),
            chatDuration = totalChatDuration.toInt(),
            chatQuota = ChatQuota(
                this.chatQuota?.daysLeft,
                this.chatQuota?.resetDate,
                this.chatQuota?.quotaLeft
            ),
            peerResponseType = activeSession?.peerResponseType,
            advisorResponseType = activeSession?.advisorResponseType,
            extensionStatus = activeSession?.extensionStatus,
            extensionEnabled = activeSession?.extensionEnabled,
            isPaid = activeSession?.isPaid,
            blockStatus = BlockStatus(this.blockStatus?.blockedByUser, this.blockStatus?.blockedByAdvisor),
            reportStatus = ReportStatus(this.reportStatus?.reportedByUser, this.reportStatus?.reportedByAdvisor),
            advisorAddedToPreferList = this.advisorAddedToPreferList,
            sessionType = activeSession?.sessionTypeFromChatRequest
        )
    }

    // Sum of the durations of the sessions that belong to the given connection
    private fun getTotalChatDuration(connectionId: String?, sessionsEntities: List<ChatSessionEntity>?): Float {
        var totalChatDuration = 0F
        // Sessions with another connectionId are skipped, and a duration that does not parse as a
        // number adds 0. For example, connection c1 with durations "60" and "x", plus c2 with
        // "120", gives 60.
        sessionsEntities?.filter { it.connectionId == connectionId }?.forEach {
            totalChatDuration += it.chatDuration?.toFloatOrNull() ?: 0F
        }
        return totalChatDuration
    }

    /**
     * Null entries are dropped while the others keep their order. map is used only for its side
     * effect of filling the list.
     */
    private fun toChatSessions(sessionsEntities: List<ChatSessionEntity?>?): List<ChatSession> {
        val sessions = mutableListOf<ChatSession>()
        sessionsEntities?.map { entity -> entity?.let { sessions.add(it.toChatSession()) } }
        return sessions
    }

    /**
     * A null detail writes nothing. A detail whose sessions list is null updates the conversation
     * row only.
     */
    suspend fun updateConversationAndSessionsToDB(conversationDetail: ConversationDetail?){
        conversationDetail?.let {conversation->
            conversationStore.insert(conversation.toConversationEntity())
        }
        conversationDetail?.sessions?.mapNotNull { session ->
            session?.toSessionEntity(conversationDetail.conversationId)
        }?.let {chatSessionEntity ->
            sessionStore.updateSessions(chatSessionEntity)
        }
    }

    /**
     * Runs on the IO dispatcher. modifiedAt is stored as Instant.toString(), an ISO UTC text whose
     * first 19 characters parseInstant reads back.
     */
    suspend fun updateConversationLastMessage(
        conversationId: String,
        lastMessage: String,
        timestamp: Instant
    ) = withContext(Dispatchers.IO) {
        // An unknown conversation is skipped silently, and the session update below still runs.
        conversationStore.getConversation(conversationId)?.let {
            val updatedConversation = it.copy(
                modifiedAt = timestamp.toString(),
                lastMessage = lastMessage
            )
            conversationStore.update(updatedConversation)
        }

        // The session is looked up by the conversation id, independently of the conversation row
        // above, so either update may happen without the other.
        sessionStore.getSession(conversationId)?.let {
            val updatedSession = it.copy(modifiedAt = timestamp.toString())
            sessionStore.updateSession(updatedSession)
        }
    }

    /**
     * The session key is the conversation's connectionId. getConversationV2 may query the server
     * when the chat is not stored, and it passes null when the chat cannot be found at all.
     */
    suspend fun updateRalteDexBannerToDB(
        conversationId: String,
        senderId: String,
        bannerType: BannerType,
        bannerText: String?,
        offerAvailable: Boolean? = false,
    ) {
        withContext(Dispatchers.IO) {
            ralteDexBannerUpdater.updateBanner(
                conversationId = conversationId,
                sessionKey = getConversationV2(conversationId)?.connectionId,
                bannerType = bannerType,
                bannerText = bannerText,
                offerAvailable = offerAvailable
            )
        }
    }

    /**
     * A null session returns null without writing anything.
     */
    suspend fun updateSessionForConversation(
        conversationId: String,
        session: ChatSession?
    ): ConversationDetail? {
        session ?: return null
        val sessionEntity = session.toSessionEntity(conversationId)
        // The session is saved before the conversation is loaded. The detail built below therefore
        // already includes this session among its sessions.
        sessionStore.updateSession(sessionEntity)

        // May go to the server when the conversation is not stored locally.
        val conversation = getConversationV2(conversationId)
        conversation?.let {
            it.peerResponseType = session.peerResponseType
            it.advisorResponseType = session.advisorResponseType
            it.extensionStatus = session.extensionStatus
            it.extensionEnabled = session.extensionEnabled
            // The response and extension fields from the session are copied onto the detail and
            // persisted. The caller receives the same modified object.
            conversationStore.insert(it.toConversationEntity())
        }
        return conversation
    }
}

// Parses the first 19 characters of a server date time as a UTC instant
private fun parseInstant(dateTime: String?): Instant? =
    try {
        // Only the first 19 characters are kept, so an input shaped yyyy-MM-ddTHH:mm:ss+05:30
        // loses its offset and its wall-clock time is read as UTC. Inputs shorter than 19
        // characters, or null (which becomes "null.0Z"), fail and return null.
        Instant.parse(dateTime?.substring(0, 19) + ".0Z")
    } catch (e: Exception) {
        null
    }

/**
 * Returns null when the server sent no chat. It throws IllegalStateException when the feedback key
 * or either response key matches no enum entry. A null key, as when there is no active session,
 * matches only an entry whose key is null.
 */
private fun GetUserChatByIdQuery.Data.mapConversationEntity(): ConversationEntity? {
    val chatById = getUserChatById ?: return null
    val chat = chatById.userChatFragment
    // Prefer the ongoing session, otherwise the first one
    val activeSession = (
        chatById.sessions?.edges?.firstOrNull { it?.node?.sessionFragment?.status == ServerSessionStatus.ONGOING }
            ?: chatById.sessions?.edges?.firstOrNull()
        )?.node?.sessionFragment

    val chatWith = chat.chatWith
    // id is built with toString on a nullable value, so a missing participant is stored with the
    // id text "null".
    val serverChatWith = ServerChatWithUser(
        id = chatWith?.id.toString(),
        username = chatWith?.username,
        displayPic = chatWith?.displayPic?.url,
        objectId = chatWith?.objectId
    )
    val user = chat.user
    val serverUser = ServerChatWithUser(
        id = user?.id.toString(),
        username = user?.username,
        displayPic = user?.displayPic?.url,
        objectId = user?.objectId
    )
    // The stored status is the server enum name in lowercase, such as "ongoing", which is the form
    // shouldNotifyUser and the SessionStatus key lookups compare against.
    val status = chat.status.name.lowercase()
    // These casts throw ClassCastException if the server scalar does not arrive as a String.
    val createdAt = chat.createdAt as String
    val modifiedAt = chat.updatedAt as String
    val feedbackKey = chat.feedback?.type
    val feedbackType = FeedbackType.values().firstOrNull { it.key == feedbackKey }
        ?: throw IllegalStateException("Invalid key provided for FeedbackType --> $feedbackKey}")
    val chatQuota = chat.chatQuota?.let { ChatQuota(it.daysLeft, it.resetDate, it.quotaLeft) }

    val peerResponseKey = activeSession?.peerResponseType?.name?.lowercase()
    val peerResponseType = RequestState.values().firstOrNull { it.key == peerResponseKey }
        ?: throw IllegalStateException("Invalid key provided $peerResponseKey")
    val advisorResponseKey = activeSession?.advisorResponseType?.name?.lowercase()
    val advisorResponseType = RequestState.values().firstOrNull { it.key == advisorResponseKey }
        ?: throw IllegalStateException("Invalid key provided $advisorResponseKey")
    val extensionKey = activeSession?.extensionStatus?.name?.lowercase()
    // An unknown extension status falls back to NONE, while unknown response types throw.
    val extensionStatus = ExtensionStatus.values().firstOrNull { it.key == extensionKey } ?: ExtensionStatus.NONE

    // Uses the ongoing session's connectionId when it is a String, and otherwise the first
    // session's connectionId as text, which can be "null". The value is null only when there are
    // no session edges.
    val connectionId = if (!chatById.sessions?.edges.isNullOrEmpty()) {
        chatById.sessions?.edges
            ?.firstOrNull { it?.node?.sessionFragment?.status == ServerSessionStatus.ONGOING }
            ?.node?.sessionFragment?.connectionId as? String
            ?: chatById.sessions?.edges?.firstOrNull()?.node?.sessionFragment?.connectionId.toString()
    } else {
        null
    }

    return ConversationEntity(
        chat.objectId,
        serverChatWith,
        serverUser,
        status,
        createdAt,
        modifiedAt,
        feedbackType = feedbackType,
        chatQuota = chatQuota,
        peerResponseType = peerResponseType,
        advisorResponseType = advisorResponseType,
        extensionStatus = extensionStatus,
        extensionEnabled = activeSession?.extensionEnabled,
        connectionId = connectionId,
        blockStatus = BlockStatus(chatById.blockStatus?.blockedByUser, chatById.blockStatus?.blockedByAdvisor),
        reportStatus = chatById.reportStatus?.let { ReportStatus(it.reportedByUser, it.reportedByAdvisor) },
        isPaid = activeSession?.isPaid,
        advisorAddedToPreferList = chatById.advisorAddedToPreferList
    )
}

/**
 * Builds one row per non-null session edge. It throws on unrecognised response keys, maps an
 * unknown session type to FREE, and stores absent scalars as the text "null".
 */
private fun GetUserChatByIdQuery.Data.mapSessionEntities(): List<ChatSessionEntity>? {
    val chatById = getUserChatById ?: return null
    return chatById.sessions?.edges?.mapNotNull { edge ->
        val session = edge?.node?.sessionFragment ?: return@mapNotNull null
        val status = session.status.name.lowercase()

        val peerResponseKey = session.peerResponseType?.name?.lowercase()
        val peerResponseType = RequestState.values().firstOrNull { it.key == peerResponseKey }
            ?: throw IllegalStateException("Invalid key provided $peerResponseKey")
        val advisorResponseKey = session.advisorResponseType?.name?.lowercase()
        val advisorResponseType = RequestState.values().firstOrNull { it.key == advisorResponseKey }
            ?: throw IllegalStateException("Invalid key provided $advisorResponseKey")
        val extensionKey = session.extensionStatus?.name?.lowercase()
        val extensionStatus = ExtensionStatus.values().firstOrNull { it.key == extensionKey } ?: ExtensionStatus.NONE
        val sessionType = ChatRequestType.values().firstOrNull { it.key == session.sessionType }
            ?: ChatRequestType.FREE

        ChatSessionEntity(
            session.objectId,
            chatById.userChatFragment.objectId,
            status,
            session.createdAt.toString(),
            session.updatedAt.toString(),
            session.chatDuration.toString(),
            peerResponseType,
            advisorResponseType,
            extensionStatus,
            session.extensionEnabled,
            session.connectionId.toString(),
            session.isPaid,
            sessionType,
            session.startTime.toString()
        )
    }
}

/**
 * Null edges become null entries. hasUnreadMessages, lastMessage and chatDuration are
 * placeholders, and the stored entity is later rebuilt by toConversationDetails with real values.
 */
private fun GetUserChatsQuery.Data.mapConversationDetails(): List<ConversationDetail?>? =
    getUserChats?.edges?.map { edge ->
        val node = edge?.node ?: return@map null
        val chat = node.userChatFragment

        val conversationId = chat.objectId
        val baseUser = chat.user.toBaseUser()
        val chatWithAdvisor = chat.chatWith.toBaseUser()
        val statusKey = chat.status.name.lowercase()
        val status = SessionStatus.values().firstOrNull { it.key == statusKey } ?: SessionStatus.Cancelled
        // Only an ongoing session sets the active id, with no fallback to the first session,
        // unlike connectionId below. When there is no ongoing session, toString later stores
        // "null".
        val activeSessionId = node.sessions?.edges
            ?.firstOrNull { it?.node?.sessionFragment?.status == ServerSessionStatus.ONGOING }
            ?.node?.sessionFragment?.objectId
        // refreshConversations overwrites this value with the last stored message time before the
        // entity is saved.
        val modifiedAt = parseInstant(chat.updatedAt.toString()) ?: Instant.now()
        val feedbackKey = chat.feedback?.type
        val feedbackType = FeedbackType.values().firstOrNull { it.key == feedbackKey }
            ?: throw IllegalStateException("Invalid key provided for FeedbackType --> $feedbackKey}")
        val createdAt = chat.createdAt as String
        val chatQuota = chat.chatQuota?.let { ChatQuota(it.daysLeft, it.resetDate, it.quotaLeft) }

        // The sessions list keeps null entries for empty edges. Consumers such as toSessionEntity
        // callers skip them.
        val sessions = node.sessions?.edges?.map { sessionEdge ->
            val session = sessionEdge?.node?.sessionFragment ?: return@map null
            val sessionStatusKey = session.status.name.lowercase()
            val sessionStatus = SessionStatus.values().firstOrNull { it.key == sessionStatusKey }
                ?: SessionStatus.Cancelled
            val peerResponseKey = session.peerResponseType?.name?.lowercase()
            val peerResponseType = RequestState.values().firstOrNull { it.key == peerResponseKey }
                ?: throw IllegalStateException("Invalid key provided $peerResponseKey")
            val advisorResponseKey = session.advisorResponseType?.name?.lowercase()
            val advisorResponseType = RequestState.values().firstOrNull { it.key == advisorResponseKey }
                ?: throw IllegalStateException("Invalid key provided $advisorResponseKey")
            val extensionKey = session.extensionStatus?.name?.lowercase()
            val extensionStatus = ExtensionStatus.values().firstOrNull { it.key == extensionKey }
                ?: ExtensionStatus.NONE
            val sessionType = ChatRequestType.values().firstOrNull { it.key == session.sessionType }
                ?: ChatRequestType.FREE

            ChatSession(
                session.createdAt.toString(),
                session.updatedAt.toString(),
                session.objectId,
                sessionStatus,
                peerResponseType,
                advisorResponseType,
                extensionStatus,
                session.extensionEnabled,
                session.chatDuration.toString(),
                session.connectionId.toString(),
                session.isPaid,
                sessionType,
                session.startTime.toString()
            )
        }

        // Same choice as in mapConversationEntity: the ongoing session's String connectionId, else
        // the first session's as text, and null only without edges.
        val connectionId = if (!node.sessions?.edges.isNullOrEmpty()) {
            node.sessions?.edges
                ?.firstOrNull { it?.node?.sessionFragment?.status == ServerSessionStatus.ONGOING }
                ?.node?.sessionFragment?.connectionId as? String
                ?: node.sessions?.edges?.firstOrNull()?.node?.sessionFragment?.connectionId.toString()
        } else {
            null
        }

        ConversationDetail(
            conversationId = conversationId,
            baseUser = baseUser,
            chatWithAdvisor = chatWithAdvisor,
            status = status,
            createdAt = createdAt,
            modifiedAt = modifiedAt,
            hasUnreadMessages = false,
            lastMessage = null,
            isLastMessageMine = null,
            feedbackSubmissionStatus = feedbackType,
            connectionId = connectionId,
            activeSessionId = activeSessionId.toString(),
            sessions = sessions,
            chatDuration = null,
            chatQuota = chatQuota
        )
    }
