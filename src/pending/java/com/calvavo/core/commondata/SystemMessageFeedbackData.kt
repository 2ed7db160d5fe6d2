package com.calvavo.core.commondata

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * feedbackResponseList defaults to empty, but it is nullable, so it can still be null.
 */
@Keep
data class SystemMessageFeedbackData(
    @JsonNameAnnotation("feedback_id")
    val feedbackId: String? = null,
    @JsonNameAnnotation("feedback_response_list")
    val feedbackResponseList: List<FeedbackComment>? = emptyList()
)
