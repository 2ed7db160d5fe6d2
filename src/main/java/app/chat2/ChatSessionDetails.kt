/*
 * Plain value holder for one chat session as decoded by ChatSessionDetailsAdapter; timestamps and
 * connectionId are untyped Any values, and every nullable field may be absent from the decoded
 * JSON.
 */
package app.chat2

import app.api.types.ConsultationInvitationStatus
import app.api.types.ConsultationStatus
import app.api.types.ExpertConsultationRequestStatus
import app.api.types.PaymentStatus

data class ChatSessionDetails (
    val createdAt: Any,
    val modifiedAt: Any,
    val id: String,
    val status: ConsultationStatus,
    val isPaid: Boolean,
    val startTime: Any?,
    val endTime: Any?,
    val advisorResponse: ExpertConsultationRequestStatus?,
    val peerResponse: ConsultationInvitationStatus?,
    val extensionStatus: PaymentStatus?,
    val extensionEnabled: Boolean,
    val duration: Double?,
    val connectionId: Any?,
    val type: String?,
    )
