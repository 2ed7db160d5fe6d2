/*
 * Immutable feedback record tied to a conversation and sender; feedbackResponses may be null, and
 * feedbackHandledAt stays null unless set.
 */
package com.calvavo.datastore.feedback

import androidx.annotation.Keep
import com.calvavo.core.commondata.FeedbackComment
import java.time.Instant

@Keep
data class FeedbackEntity(
    val feedbackId: String,
    val conversationId: String,
    val senderUserId: String,
    val feedbackResponses: List<FeedbackComment>?,
    val feedbackAuthor: String,
    val feedbackHandledAt: Instant? = null
)
