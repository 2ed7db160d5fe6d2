package chatrequest

import app.api.types.CallStatus
import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.Match
import app.user.BaseUser

/**
 * An incoming request as the advisor's chats tab builds it: the person asking, how well they
 * match, and the request's own fields (no conversation yet when sessionId is null).
 */
fun ChatRequest(
    requestId: String,
    status: SessionStatus,
    advisor: BaseUser,
    advisorMatch: Match?,
    moodRecording: String,
    isNewUser: Boolean,
    sessionId: String?,
    createdDate: String?,
    chatTag: String?,
    chatRequestType: ChatRequestType?
) = ChatRequest(
    requestId = requestId,
    status = status,
    user = advisor,
    match = advisorMatch,
    moodRecording = moodRecording,
    isPeerNewToCommunity = isNewUser,
    createdAt = createdDate,
    tag = chatTag,
    conversationId = sessionId,
    chatRequestType = chatRequestType
)

/** A match of the asking user: its topics and its score in percent. */
fun Match(topic: List<String>?, percentage: Int?) = Match(desc = topic, score = percentage)

/** The request's status as the server spells it. */
val CallStatus.value: String get() = rawValue
