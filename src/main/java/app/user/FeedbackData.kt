package app.user

import com.calvavo.core.commondata.FeedbackComment

/**
 * The handled time and the response list may be null, but the ids and author are required.
 */
data class FeedbackData(
    val feedbackId: String,
    val conversationId: String,
    val senderUserId: String,
    val feedbackResponseList: List<FeedbackComment>?,
    val author: String,
    val feedbackHandledAt: String?
)
