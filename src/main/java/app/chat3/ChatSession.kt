/*
 * Models a chat session from server strings and derives flags for acceptance, ongoing status and
 * quota exhaustion, plus the duration in minutes.
 */
package app.chat3

import app.chat.state.SessionStatus

data class ChatSession(
    val createdAt: String,
    val modifiedAt: String,
    val sessionId: String,
    val status: SessionStatus,
    val peerResponseType: RequestState? = null,
    val advisorResponseType: RequestState? = null,
    val extensionStatus: PaymentStatus? = null,
    val extensionEnabled: Boolean? = false,
    val chatDuration: String?,
    val connectionId: String?,
    val isPaid: Boolean? = false,
    val sessionTypeFromChatRequest: ChatRequestType? = null,
    val sessionStartTime: String? = null
) {
    /**
     * False when advisorResponseType is null, since only ACCEPTED matches; these flags are
     * computed once at construction because every property is a val.
     */
    val isAccepted:Boolean = advisorResponseType == RequestState.ACCEPTED
    val isOngoing:Boolean = status == SessionStatus.Ongoing
    val isQuotaExhausted: Boolean = extensionStatus == PaymentStatus.QUOTA_EXHAUSTED

    // chatDuration is in seconds
    val durationInMinutes: Float? = chatDuration?.let { it.toFloatOrNull()?.div(60) }
}
