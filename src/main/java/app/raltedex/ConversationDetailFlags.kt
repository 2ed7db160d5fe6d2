package app.raltedex

import app.chat.state.SessionStatus
import app.chat3.ChatRequestType
import app.chat3.ChatSession
import app.chat3.ConversationDetail
import app.chat3.PaymentStatus
import app.user.BaseUser

// The chat screen reads the conversation's extension flags under these names.

val ConversationDetail.isEnded: Boolean get() = status == SessionStatus.Ended
val ConversationDetail.isExtensionQuotaExhausted: Boolean get() = isQuotaExhausted
val ConversationDetail.isExtensionEnabled: Boolean get() = isPaidTrue
val ConversationDetail.isExtendable: Boolean get() = isPaidTrue
val ConversationDetail.isExtensionAcceptedByPeer: Boolean get() = isPeerAccepted
val ConversationDetail.isExtensionRejectedByPeer: Boolean get() = isPeerDeclined
val ConversationDetail.isExtensionPendingByPeer: Boolean get() = isPendingPeerResponse
val ConversationDetail.isExtensionRejectedByAdvisor: Boolean get() = isAdvisorDeclined
val ConversationDetail.isBlocked: Boolean get() = blockStatus?.byPeer == true || blockStatus?.byAdvisor == true

/** [ConversationDetail.isAdvisorId] for a user that may not be known yet (false then). */
fun ConversationDetail.isAdvisorId(advisorId: String?): Boolean = advisorId != null && isAdvisorId(advisorId)

/** [ConversationDetail.getPeerFor] for a user that may not be known yet (the advisor then). */
fun ConversationDetail.getPeerFor(id: String?): BaseUser = getPeerFor(id.orEmpty())

val ChatSession.paymentStatus: PaymentStatus? get() = extensionStatus
val ChatSession.isExtendable: Boolean? get() = extensionEnabled
val ChatSession.isAcceptedByAdvisor: Boolean get() = isAccepted
val ChatSession.isCancelled: Boolean get() = status == SessionStatus.Cancelled
val ChatSession.requestType: ChatRequestType? get() = sessionTypeFromChatRequest

val ConversationDetail.conversationId: String get() = id
val BaseUser.userId: String get() = id
