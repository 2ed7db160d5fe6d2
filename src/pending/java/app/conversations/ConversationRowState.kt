package app.conversations

import app.chat.state.SessionStatus
import app.chat3.ChatType
import app.chat3.ConversationDetail

/** The feedback given for the chat (TYPE_NONE when none was), as the conversation row reads it. */
val ConversationDetail.chatType: ChatType? get() = submittedFeedbackType

/** The conversation is still a chat request: sent, accepted or rejected. */
val ConversationDetail.isRequested: Boolean
    get() = status == SessionStatus.Initiated || status == SessionStatus.Accepted || status == SessionStatus.Rejected

/** The request's answer: true accepted, false rejected, null not answered (or no request). */
val ConversationDetail.isAccepted: Boolean?
    get() = when (status) {
        SessionStatus.Accepted -> true
        SessionStatus.Rejected -> false
        else -> null
    }

/** No current user id is never the advisor. */
fun ConversationDetail.isAdvisorId(advisorId: String?): Boolean = advisorId != null && isAdvisorId(advisorId)
