package chatrequest

import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.ChatWithAdvisor
import app.chat3.Match
import app.user.BaseUser
import com.calvavo.datastore.chat.chatrequest.ChatRequestEntity
import com.calvavo.datastore.models.ServerChatWithAdvisor
import com.calvavo.datastore.models.ServerChatWithUser
import com.calvavo.datastore.models.ServerMatch

/** The request as the single stored row. */
fun ChatRequest.toEntity(): ChatRequestEntity = ChatRequestEntity(
    id = requestId,
    status = status.value,
    user = ServerChatWithUser(user.id, user.username, user.displayPic, user.createdAt, user.objectId, user.isBlackListed),
    match = match?.let { ServerMatch(it.desc, it.score) },
    moodRecording = moodRecording,
    advisor = advisor?.let { ServerChatWithAdvisor(it.id, it.username, it.displayPic, it.objectId) },
    createdAt = createdAt,
    conversationId = conversationId,
    tag = tag,
    isPaid = isPaid,
    chatRequestType = chatRequestType?.value
)

/** The stored row as the request; an unknown status reads as cancelled. */
fun ChatRequestEntity.toChatRequest(): ChatRequest = ChatRequest(
    requestId = id,
    status = SessionStatus.values().firstOrNull { it.value == status } ?: SessionStatus.Cancelled,
    user = BaseUser(user.id, user.username, user.displayPic, user.createdAt, user.objectId, user.isBlackListed),
    match = match?.let { Match(it.desc, it.score) },
    moodRecording = moodRecording,
    advisor = advisor?.let { ChatWithAdvisor(it.id, it.username, it.displayPic, it.objectId) },
    createdAt = createdAt,
    tag = tag,
    conversationId = conversationId,
    isPaid = isPaid,
    chatRequestType = ChatRequestType.values().firstOrNull { it.value == chatRequestType }
)
