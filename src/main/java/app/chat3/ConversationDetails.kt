package app.chat3

import app.chat.state.SessionStatus
import app.user.BaseUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import java.time.Instant

/**
 * Builds a [ConversationDetail] under the names the conversation store uses. Null sessions are
 * left out.
 */
fun ConversationDetail(
    conversationId: String,
    baseUser: BaseUser,
    chatWithAdvisor: BaseUser,
    status: SessionStatus,
    createdAt: String?,
    modifiedAt: Instant,
    hasUnreadMessages: Boolean,
    lastMessage: String?,
    isLastMessageMine: Boolean?,
    feedbackSubmissionStatus: ChatType? = null,
    connectionId: String?,
    activeSessionId: String,
    sessions: List<ChatSession?>? = null,
    chatDuration: Int? = null,
    chatQuota: ChatQuota? = null,
    peerResponseType: RequestState? = null,
    advisorResponseType: RequestState? = null,
    extensionStatus: PaymentStatus? = null,
    extensionEnabled: Boolean? = false,
    isPaid: Boolean? = false,
    blockStatus: BlockStatus? = null,
    reportStatus: ReportStatus? = null,
    advisorAddedToPreferList: Boolean? = false,
    sessionType: ChatRequestType? = ChatRequestType.FREE
): ConversationDetail = ConversationDetail(
    id = conversationId,
    baseUser = baseUser,
    chatWithAdvisor = chatWithAdvisor,
    status = status,
    createdAt = createdAt,
    modifiedAt = modifiedAt,
    isUnreadMessage = hasUnreadMessages,
    lastMessage = lastMessage,
    isLastMsgFromUser = isLastMessageMine,
    submittedFeedbackType = feedbackSubmissionStatus,
    connectionId = connectionId,
    activeSessionId = activeSessionId,
    sessions = sessions?.filterNotNull(),
    chatDuration = chatDuration,
    chatQuota = chatQuota,
    peerResponseType = peerResponseType,
    advisorResponseType = advisorResponseType,
    extensionStatus = extensionStatus,
    extensionEnabled = extensionEnabled,
    isPaid = isPaid,
    blockStatus = blockStatus,
    reportStatus = reportStatus,
    advisorAddedToPreferList = advisorAddedToPreferList,
    chatTypeFromChatRequest = sessionType
)
