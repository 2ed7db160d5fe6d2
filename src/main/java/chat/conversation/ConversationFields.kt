package chat.conversation

import app.api.types.ConsultationInvitationStatus
import app.api.types.ExpertConsultationRequestStatus
import app.chat2.ChatDetails
import app.chat2.ChatSessionDetails
import app.chat3.BlockStatus
import app.chat3.ReportStatus
import app.graphql.GetUserChatByIdQuery
import app.graphql.GetUserChatsQuery
import app.navigation.Screen
import app.navigation.ScreenHandler
import com.calvavo.datastore.chat.conversation.ChatSessionEntity

// The conversation store reads the chat queries under these names.

val GetUserChatByIdQuery.GetUserChatById.userChatFragment: ChatDetails get() = chatDetails
val GetUserChatByIdQuery.GetUserChatById.blockStatus: GetUserChatByIdQuery.Blocked? get() = blocked
val GetUserChatByIdQuery.GetUserChatById.reportStatus: GetUserChatByIdQuery.Reports? get() = reports
val GetUserChatByIdQuery.GetUserChatById.advisorAddedToPreferList: Boolean? get() = isPreferredAdvisor
val GetUserChatByIdQuery.Node.sessionFragment: ChatSessionDetails get() = chatSessionDetails
val GetUserChatByIdQuery.Blocked.blockedByUser: Boolean? get() = byPeer
val GetUserChatByIdQuery.Blocked.blockedByAdvisor: Boolean? get() = byAdvisor
val GetUserChatByIdQuery.Reports.reportedByUser: Boolean? get() = byPeer
val GetUserChatByIdQuery.Reports.reportedByAdvisor: Boolean? get() = byAdvisor

val GetUserChatsQuery.GetUserChatsNode.userChatFragment: ChatDetails get() = chatDetails
val GetUserChatsQuery.GetUserChatsSessionNode.sessionFragment: ChatSessionDetails get() = chatSessionDetails

/** The chat's id: the conversation id of the app. */
val ChatDetails.objectId: String get() = id
/** The other side of a user's chat: its advisor. */
val ChatDetails.chatWith: ChatDetails.Advisor? get() = advisor
val ChatDetails.updatedAt: Any get() = modifiedAt
val ChatDetails.feedback: ChatDetails.UserFeedback? get() = userFeedback
val ChatDetails.chatQuota: ChatDetails.Quota? get() = quota
val ChatDetails.User.objectId: String get() = userId.toString()
val ChatDetails.User.displayPic: PictureUrl? get() = profile?.displayPic?.let { PictureUrl(it) }
val ChatDetails.Advisor.objectId: String get() = userId.toString()
val ChatDetails.Advisor.displayPic: PictureUrl? get() = profile?.displayPic?.let { PictureUrl(it) }

/** A participant's picture, read as `displayPic?.url`. */
class PictureUrl(val url: String)

val ChatSessionDetails.objectId: String get() = id
val ChatSessionDetails.updatedAt: Any get() = modifiedAt
val ChatSessionDetails.chatDuration: Double? get() = duration
val ChatSessionDetails.sessionType: String? get() = type
val ChatSessionDetails.peerResponseType: ConsultationInvitationStatus? get() = peerResponse
val ChatSessionDetails.advisorResponseType: ExpertConsultationRequestStatus? get() = advisorResponse

// Stored blocks and reports are read under the server's names.
val BlockStatus.blockedByUser: Boolean? get() = byPeer
val BlockStatus.blockedByAdvisor: Boolean? get() = byAdvisor
val ReportStatus.reportedByUser: Boolean? get() = byPeer
val ReportStatus.reportedByAdvisor: Boolean? get() = byAdvisor

/** The screen on top, compared with [Screen] routes' objects. */
val ScreenHandler.route: Screen? get() = currentScreen

suspend fun ChatSessionSyncer.updateSessions(sessions: List<ChatSessionEntity>) = insertSessions(sessions)

suspend fun ChatSessionSyncer.getSessions(conversationId: String): List<ChatSessionEntity> =
    getSessionsByConversationId(conversationId)

suspend fun ChatSessionSyncer.getSession(conversationId: String): ChatSessionEntity? =
    getSessionByConversationId(conversationId)

/**
 * Stores the chat screen's banner of a conversation under its session key (the conversation's
 * connection id, which the chat screen reads it by).
 */
suspend fun BannerDao.updateBanner(
    conversationId: String,
    sessionKey: String?,
    bannerType: app.chat3.BannerType,
    bannerText: String?,
    offerAvailable: Boolean?
) = upsert(conversationId, bannerText, bannerType, sessionKey, offerAvailable)

/** The stored ongoing session of a conversation, as it changes. */
fun ChatSessionSyncer.observe(conversationId: String): kotlinx.coroutines.flow.Flow<ChatSessionEntity?> =
    observeOngoingSessions(conversationId)

/** A stored conversation as the screens show it. */
internal suspend fun ConversationsManager.toConversationDetails(
    entity: com.calvavo.datastore.chat.conversation.ConversationEntity
): app.chat3.ConversationDetail = entity.toConversationDetails()

// The chat screen's banner after an action on the conversation (deleted, reported), with no text.
internal suspend fun ConversationsManager.updateConversationState(
    conversationId: String,
    senderId: String,
    bannerType: app.chat3.BannerType
) = updateRalteDexBannerToDB(conversationId, senderId, bannerType, null)

internal suspend fun ConversationsManager.updateConversationBanner(
    conversationId: String,
    senderId: String,
    bannerType: app.chat3.BannerType
) = updateRalteDexBannerToDB(conversationId, senderId, bannerType, null)

// The GraphQL client of the store under the names its extension files use.
internal val ConversationsManager.graphApi: com.apollographql.apollo3.ApolloClient get() = calvaVoGraphApi
internal val ConversationsManager.graphqlClient: com.apollographql.apollo3.ApolloClient get() = calvaVoGraphApi
internal val ConversationsManager.apolloClient: com.apollographql.apollo3.ApolloClient get() = calvaVoGraphApi
internal val ConversationsManager.graphClient: com.apollographql.apollo3.ApolloClient get() = calvaVoGraphApi

/** A mutation call of the client. */
fun <D : com.apollographql.apollo3.api.Mutation.Data> com.apollographql.apollo3.ApolloClient.mutate(
    mutation: com.apollographql.apollo3.api.Mutation<D>
): com.apollographql.apollo3.ApolloCall<D> = mutation(mutation)

/** Logs a failure of [source] as a non-fatal. */
internal fun ConversationsManager.logCrashlyticsException(source: Any, exception: Throwable?, message: String) =
    ui.ChatUtils.logCrashlyticsException(source, exception, message)

/** The store's REST client, under the name the extension file uses. */
internal val ConversationsManager.chatApi: app.network2.ApiService get() = calvaVoApi

suspend fun ChatSessionSyncer.save(session: ChatSessionEntity) = insertSession(session)
