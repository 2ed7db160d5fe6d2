package app.mapping

import app.chat.state.SessionStatus
import app.chat2.ChatDetails
import app.chat3.ChatMessage
import app.chat3.ChatSession
import app.chat3.ConversationDetail
import app.chat3.DeliveryStatus
import app.chat3.ReceivedChatMessage
import app.chat3.SentChatMessage
import app.user.BaseUser
import com.calvavo.datastore.chat.ChatMessageEntity
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import com.calvavo.datastore.chat.conversation.ConversationEntity
import com.calvavo.datastore.models.ServerChatWithUser

/** The user of a chat as the app shows it; a chat without a user gives an empty id. */
fun ChatDetails.User?.toBaseUser(): BaseUser = BaseUser(
    id = this?.id.orEmpty(),
    username = this?.username,
    displayPic = this?.profile?.displayPic,
    createdAt = this?.createdAt?.toString(),
    objectId = this?.userId?.toString(),
    isBlackListed = this?.isBlacklisted
)

/** The advisor of a chat as the app shows it; a chat without an advisor gives an empty id. */
fun ChatDetails.Advisor?.toBaseUser(): BaseUser = BaseUser(
    id = this?.id.orEmpty(),
    username = this?.username,
    displayPic = this?.profile?.displayPic,
    createdAt = this?.createdAt?.toString(),
    objectId = this?.userId?.toString(),
    isBlackListed = this?.isBlacklisted
)

/** A stored session; a status key that matches no [SessionStatus] reads as Cancelled. */
fun ChatSessionEntity.toChatSession(): ChatSession = ChatSession(
    createdAt = createdAt,
    modifiedAt = modifiedAt,
    sessionId = sessionId,
    status = SessionStatus.values().firstOrNull { it.key == status } ?: SessionStatus.Cancelled,
    peerResponseType = peerResponseType,
    advisorResponseType = advisorResponseType,
    extensionStatus = extensionStatus,
    extensionEnabled = extensionEnabled,
    chatDuration = chatDuration,
    connectionId = connectionId,
    isPaid = isPaid,
    sessionTypeFromChatRequest = sessionTypeFromChatRequest,
    sessionStartTime = sessionStartTime
)

/** The session as stored under its conversation. */
fun ChatSession.toSessionEntity(conversationId: String): ChatSessionEntity = ChatSessionEntity(
    sessionId = sessionId,
    conversationId = conversationId,
    status = status.key,
    createdAt = createdAt,
    modifiedAt = modifiedAt,
    chatDuration = chatDuration,
    peerResponseType = peerResponseType,
    advisorResponseType = advisorResponseType,
    extensionStatus = extensionStatus,
    extensionEnabled = extensionEnabled,
    connectionId = connectionId,
    isPaid = isPaid,
    sessionTypeFromChatRequest = sessionTypeFromChatRequest,
    sessionStartTime = sessionStartTime
)

private fun BaseUser.toServerUser() = ServerChatWithUser(
    id = id,
    username = username,
    displayPic = displayPic,
    createdAt = createdAt,
    objectId = objectId,
    isBlackListed = isBlackListed
)

/** The conversation as stored; modifiedAt is kept as an ISO-8601 instant. */
fun ConversationDetail.toConversationEntity(): ConversationEntity = ConversationEntity(
    conversationId = id,
    advisor = chatWithAdvisor.toServerUser(),
    user = baseUser.toServerUser(),
    status = status.key,
    createdAt = createdAt.orEmpty(),
    modifiedAt = modifiedAt.toString(),
    lastMessage = lastMessage,
    feedbackType = submittedFeedbackType,
    chatQuota = chatQuota,
    peerResponseType = peerResponseType,
    advisorResponseType = advisorResponseType,
    extensionStatus = extensionStatus,
    extensionEnabled = extensionEnabled,
    connectionId = connectionId,
    blockStatus = blockStatus,
    reportStatus = reportStatus,
    isPaid = isPaid,
    advisorAddedToPreferList = advisorAddedToPreferList
)

/**
 * A stored message as the chat shows it: rows stored as "RECEIVED" are the peer's, every other
 * row is one this user sent. A status that names no [DeliveryStatus] reads as PROCESSING.
 */
fun ChatMessageEntity.toChatMessage(): ChatMessage =
    if (messageType == "RECEIVED") {
        ReceivedChatMessage(
            messageId = id,
            senderId = senderId,
            receiverId = receiverId,
            message = message,
            sessionId = sessionId,
            conversationId = conversationId,
            createdAt = createdAt,
            imageUrl = imageUrl,
            beldaZaId = beldaZaId,
            isStar = isStar,
            isRead = isRead,
            connectionId = connectionId
        )
    } else {
        SentChatMessage(
            messageId = id,
            senderId = senderId,
            receiverId = receiverId,
            message = message,
            sessionId = sessionId,
            conversationId = conversationId,
            createdAt = createdAt,
            imageUrl = imageUrl,
            status = DeliveryStatus.values().firstOrNull { it.name == status } ?: DeliveryStatus.PROCESSING,
            retry = retry,
            beldaZaId = beldaZaId,
            isSystemMessage = false,
            isStar = isStar,
            isRead = isRead,
            connectionId = connectionId
        )
    }

/** The session as stored under its conversation. */
fun ChatSession.toEntity(conversationId: String): ChatSessionEntity = toSessionEntity(conversationId)

/** What a chat extension offers, as the chat screen shows it. */
fun com.calvavo.datastore.models.ServerChatExtensionInfo.toExtensionState(): app.chat3.ChatExtensionInfo =
    toChatExtensionInfo()
