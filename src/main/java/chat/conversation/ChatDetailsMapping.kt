/*
 * Converts the server's chat and session details into the Room entities the conversation store
 * keeps. toConversationEntity picks one session to stand for the whole chat and takes its
 * response, extension and payment fields from it, while toSessionEntity maps each session on its
 * own. Both use the private lookups requestState and extensionStatus, which match server enum
 * names to app enums by lowercased key. An unmatched request state or feedback type throws
 * IllegalStateException, whereas extension status and request type fall back to NONE and FREE.
 */
package chat.conversation

import app.api.types.ConsultationStatus
import app.chat2.ChatDetails
import app.chat2.ChatSessionDetails
import app.chat3.BlockStatus
import app.chat3.ChatRequestType
import app.chat3.ChatType
import app.chat3.PaymentStatus
import app.chat3.ReportStatus
import app.chat3.RequestState
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import com.calvavo.datastore.chat.conversation.ConversationEntity
import com.calvavo.datastore.models.ServerChatWithUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota

// A chat as the chat mutations answer it (end, resume), stored the way the conversation store
// stores the chats it queries.

private fun requestState(serverName: String?): RequestState {
    // Names are lowercased before comparing, so a match needs the enum's key in lowercase; a null
    // name stays null.
    val key = serverName?.lowercase()
    // A missing response matches NONE, whose key is null; an unknown one is refused.
    return RequestState.values().firstOrNull { it.key == key } ?: throw IllegalStateException("Invalid key provided $key")
}

/**
 * Unlike requestState this never throws: any name no key matches falls back to NONE.
 */
private fun extensionStatus(serverName: String?): PaymentStatus =
    PaymentStatus.values().firstOrNull { it.key == serverName?.lowercase() } ?: PaymentStatus.NONE

/**
 * The conversation of the chat; the ongoing session, or else the first, gives the response and
 * extension fields and the connection id (null without sessions).
 */
internal fun ChatDetails.toConversationEntity(
    sessions: List<ChatSessionDetails>,
    isPreferredAdvisor: Boolean?,
    blockStatus: BlockStatus? = null,
    reportStatus: ReportStatus? = null
): ConversationEntity {
    // Only the first ONGOING session in list order counts, even if several are ongoing.
    val ongoing = sessions.firstOrNull { it.status == ConsultationStatus.ONGOING }
    // Without an ongoing session the first one stands in, e.g. [completed s1, completed s2] gives
    // s1; with an empty list active is null, so the extension, payment and paid fields are null or
    // their defaults, and requestState gets a null name.
    val active = ongoing ?: sessions.firstOrNull()
    // A chat without user feedback gives a null key, which must still match a ChatType key or the
    // mapping below throws.
    val feedbackKey = userFeedback?.type
    // createdAt and modifiedAt are cast to String and throw ClassCastException otherwise, and a
    // missing advisor or user id becomes the text "null". connectionId is null with no sessions,
    // else the ongoing session's id when it is a String, else the first session's id as text.
    return ConversationEntity(
        conversationId = id,
        advisor = ServerChatWithUser(
            id = advisor?.id.toString(),
            username = advisor?.username,
            displayPic = advisor?.profile?.displayPic,
            objectId = advisor?.userId?.toString()
        ),
        user = ServerChatWithUser(
            id = user?.id.toString(),
            username = user?.username,
            displayPic = user?.profile?.displayPic,
            objectId = user?.userId?.toString()
        ),
        status = status.name.lowercase(),
        createdAt = createdAt as String,
        modifiedAt = modifiedAt as String,
        feedbackType = ChatType.values().firstOrNull { it.key == feedbackKey }
            ?: throw IllegalStateException("Invalid key provided for FeedbackType --> $feedbackKey"),
        chatQuota = quota?.let { ChatQuota(it.daysLeft, it.resetDate, it.quotaLeft) },
        peerResponseType = requestState(active?.peerResponse?.name),
        advisorResponseType = requestState(active?.advisorResponse?.name),
        extensionStatus = extensionStatus(active?.extensionStatus?.name),
        extensionEnabled = active?.extensionEnabled,
        connectionId = if (sessions.isEmpty()) null else ongoing?.connectionId as? String ?: sessions.first().connectionId.toString(),
        blockStatus = blockStatus,
        reportStatus = reportStatus,
        isPaid = active?.isPaid,
        advisorAddedToPreferList = isPreferredAdvisor
    )
}

/** A session of the chat [conversationId], as stored. */
internal fun ChatSessionDetails.toSessionEntity(conversationId: String): ChatSessionEntity = ChatSessionEntity(
    sessionId = id,
    conversationId = conversationId,
    status = status.name.lowercase(),
    createdAt = createdAt.toString(),
    modifiedAt = modifiedAt.toString(),
    chatDuration = duration.toString(),
    peerResponseType = requestState(peerResponse?.name),
    advisorResponseType = requestState(advisorResponse?.name),
    extensionStatus = extensionStatus(extensionStatus?.name),
    extensionEnabled = extensionEnabled,
    connectionId = connectionId.toString(),
    isPaid = isPaid,
    sessionTypeFromChatRequest = ChatRequestType.values().firstOrNull { it.key == type } ?: ChatRequestType.FREE,
    sessionStartTime = startTime.toString()
)
