/*
 * Declares the chat data contract: turning Firebase push messages into ChatNotificationData,
 * streaming conversations, requests, sessions, typing state and counts as Flows, and one-shot
 * suspend writes. Failure is carried three ways: Result inside Flows, a bare Result, or Resource
 * for observeChatRequest, so callers must match the wrapper each member uses. Several suspend
 * members return a Flow, so the call itself may suspend before the stream is handed back.
 */
package app.chat3

import app.chat.state.Resource
import app.ui.route.Result
import app.user.FeedbackData
import com.google.firebase.messaging.RemoteMessage
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

interface ChatRepository {

    /**
     * Not suspending, so it can be called outside a coroutine; callers must handle a null result,
     * where no ChatNotificationData is produced.
     */
    fun parseNotification(message: RemoteMessage): ChatNotificationData?

    suspend fun observeUnreadCount(): Flow<Int>

    suspend fun getUnreadCount(conversationId: String?): Int

    suspend fun saveMessage(conversationId: String, message: String)

    /**
     * isRead is nullable with a default of false, so omitting it passes false while an explicit
     * null is still allowed.
     */
    suspend fun setRequestsRead(requests: List<ChatMessage>, isRead: Boolean?=false)

    suspend fun canRequestChat(chatMessage: ChatMessage): Boolean

    /**
     * Wraps each emitted list in Result, so a failure can be delivered as an emission instead of
     * ending the stream.
     */
    suspend fun observeConversations(conversationId: String): Flow<Result<List<ConversationDetail>>>

    fun observeAllChatRequests(): Flow<List<ChatMessage>>

    fun observeConversationList(conversationId: String): Flow<List<ChatMessage>>

    fun observeChatRequests(advisorId: String): Flow<List<SystemMessage>>

    suspend fun observeChatSession(advisorId: String): Flow<ChatSession>

    /**
     * sessionId and sessionStatus are nullable but have no default, so every caller must pass
     * them; rating and closeAdvisorSession default to null and false.
     */
    suspend fun updateChatSession(advisorId: String, sessionId: String?, sessionStatus: BannerType?, rating: String?=null, closeAdvisorSession: Boolean? = false)

    /**
     * Sends a chat message of this user in the conversation: a text, or a sticker with imageUrl.
     */
    suspend fun createChatSession(
        conversationId: String,
        connectionId: String?,
        firstMessage: String,
        imageUrl: String? = null
    )

    suspend fun getConversation(conversationId: String): ConversationDetail?

    fun observeConversation(conversationId: String): Flow<ConversationDetail>

    suspend fun getFeedback(id: String, conversationId: String?): Flow<Result<AdvisorChatSummary>>

    /**
     * Returns one Result; observeSession below gives the same type as a stream.
     */
    suspend fun getSession(id: String): Result<ConversationDetail>

    suspend fun observeSession(id: String): Flow<Result<ConversationDetail>>

    suspend fun fetchConversations(): Result<List<ConversationDetail>>

    suspend fun updateRating(sessionId: String, increment: Int): Flow<Result<ConversationDetail>>

    suspend fun closeChat(id: String)

    suspend fun deleteMessage(id: String)

    /**
     * Has the same parameters as updateConversation, and both emit Result<Unit>.
     */
    suspend fun updateMessageStatus(conversation: ConversationDetail, messageId: String, status: String): Flow<Result<Unit>>

    suspend fun updateConversation(conversation: ConversationDetail, messageId: String, status: String): Flow<Result<Unit>>

    /**
     * Reports the conversation's peer [reportedUserId] for [reason] (the report also blocks the chat). Emits
     * Success or Failure once; success first sets the REPORT_SENT banner and refreshes the conversation.
     */
    suspend fun reportUser(conversation: ConversationDetail, reportedUserId: String, reason: String): Flow<Result<Unit>>

    /**
     * Blocks the conversation's peer [userId] for [reason]. Emits Success or Failure once; success first
     * sets the BLOCK_SENT banner and refreshes the conversation.
     */
    suspend fun blockUser(conversation: ConversationDetail, userId: String, reason: String): Flow<Result<Unit>>

    suspend fun requestExtension(isPaid: Boolean, conversationId: String, requestState: RequestState): Flow<Result<ConversationDetail>>

    /**
     * Uses Resource from app.chat.state, not the Result used by the other members.
     */
    suspend fun observeChatRequest(id: String): Flow<Resource<ChatExtensionInfo>>

    suspend fun deleteConversation(conversationId: String)

    suspend fun checkExtension(conversation: ConversationDetail): Flow<Result<Boolean>>

    suspend fun refreshConversation(conversationDetail: ConversationDetail): Flow<Result<ConversationDetail>>

    suspend fun deleteChatSession(chatMessage: ChatMessage)

    fun observeFavoriteMessages(): Flow<List<ChatMessage>>

    fun observeAdvisors(): Flow<List<FeedbackData>>

    suspend fun fetchAdvisorDetails(advisorId: String): Result<Unit>

    /**
     * Returns a non-null String even when conversationId is null.
     */
    suspend fun getAdvisorId(conversationId: String?): String

    suspend fun observeMessageCount(conversationId: String?): Flow<Int>

    suspend fun setPaid(conversationId: String, isPaid: Boolean)
    suspend fun setLastSeen(conversationId: String, date: Instant)

    suspend fun updateStatus(conversationId: String?, chatType: ChatType)

    /**
     * Not suspending, and any emission may be null.
     */
    fun getAdvisorProfile(conversationId: String?, advisorId: String): Flow<RalteDexBanner?>

    suspend fun markSessionEnded(chatMessage: ChatMessage)

    /**
     * data defaults to null, so a message can be sent with only its category.
     */
    suspend fun sendMessage(conversation: ConversationDetail, systemMessageCategory: SystemMessageCategory, data: JSONObject?=null)

    fun observeTypingState(): Flow<ChatTypingState>

    /** Keeps messages fetched from the chat server's history (older pages) with the conversation's messages. */
    suspend fun handleMessages(messages: List<ChatMessage>?)
    suspend fun clearCache()

    suspend fun clearNotifications()
}
