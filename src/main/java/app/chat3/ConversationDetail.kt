/*
 * Describes one conversation between a user and an advisor as a chat header, including its
 * extension, payment, block and report state. Status flags are derived from the constructor
 * values, aliases expose some fields under other names, and helper methods build a key and pick
 * the other party.
 */
package app.chat3

import app.chat.state.SessionStatus
import app.user.BaseUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import java.time.Instant

data class ConversationDetail(
    override val id: String,
    var baseUser: BaseUser,
    var chatWithAdvisor: BaseUser,
    var status: SessionStatus,
    var createdAt: String?,
    var modifiedAt: Instant,
    override val isUnreadMessage: Boolean,
    override val lastMessage: String?,
    val isLastMsgFromUser: Boolean?,
    var submittedFeedbackType: ChatType? = null,
    val connectionId: String?,
    val activeSessionId: String,
    val sessions: List<ChatSession>? = null,
    val chatDuration: Int? = null,
    val chatQuota: ChatQuota? = null,
    val minExtensionMins: Int? = 10,
    var peerResponseType: RequestState? = null,
    var advisorResponseType: RequestState? = null,
    var extensionStatus: PaymentStatus? = null,
    var extensionEnabled: Boolean? = false,
    var isPaid: Boolean? = false,
    val blockStatus: BlockStatus? = null,
    val reportStatus: ReportStatus? = null,
    val advisorAddedToPreferList :Boolean?=false,
    val chatTypeFromChatRequest: ChatRequestType? = ChatRequestType.FREE
    ):ChatHeader {

    /**
     * These flags are computed once, when the object is constructed, so later writes to status,
     * extensionStatus or the response vars do not update them; use copy to get fresh flags.
     */
    val isClosed = status == SessionStatus.Ended || status == SessionStatus.TimedOut || status == SessionStatus.Archived
    val isOngoing = status == SessionStatus.Ongoing
    val isArchived = status == SessionStatus.Archived
    val isQuotaExhausted = extensionStatus == PaymentStatus.QUOTA_EXHAUSTED
    val isPaidTrue = extensionEnabled == true
    val isPeerPending = isPaidTrue && advisorResponseType == RequestState.PENDING
    val isAdvisorAccepted = isPaidTrue && advisorResponseType == RequestState.ACCEPTED
    val isAdvisorDeclined = isPaidTrue && advisorResponseType == RequestState.DECLINED
    /**
     * Peer checks here require an advisor acceptance, but a peer decline counts whenever extension
     * is enabled, whether or not the advisor accepted.
     */
    val isPendingPeerResponse = isAdvisorAccepted && peerResponseType == RequestState.PENDING
    val isPeerAccepted = isAdvisorAccepted && peerResponseType == RequestState.ACCEPTED
    val isPeerDeclined = isPaidTrue && peerResponseType == RequestState.DECLINED
    val isExtensionSuccessful = isOngoing && extensionStatus == PaymentStatus.SUCCESSFUL

    /** The names the conversation store and the lists use for the fields above. */
    val conversationId: String get() = id
    val hasUnreadMessages: Boolean get() = isUnreadMessage
    val isLastMessageMine: Boolean? get() = isLastMsgFromUser
    var feedbackSubmissionStatus: ChatType?
        get() = submittedFeedbackType
        set(value) { submittedFeedbackType = value }
    val sessionType: ChatRequestType? get() = chatTypeFromChatRequest

    /**
     * Uses the time that is passed in, not the modifiedAt field; for id c1, session s2, user u3
     * and 1000 ms, the key is c1-s2-u3-1000.
     */
    fun createKey(modifiedAt: Instant) = "${id}-${activeSessionId}-${baseUser.id}"+"-${modifiedAt.toEpochMilli()}"
    /**
     * Ids are compared ignoring case; an id that matches the advisor returns baseUser, and any
     * other id, even an unknown one, returns the advisor.
     */
    fun getPeerFor(id: String): BaseUser {
        return if (chatWithAdvisor.id.equals(id, true)) baseUser else chatWithAdvisor
    }
    fun isAdvisorId(advisorId:String) = chatWithAdvisor.id.equals(advisorId, true)
}
