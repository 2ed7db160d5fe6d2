/*
 * Gson model that pairs a nullable feedback id with its FeedbackComment answers; the list defaults
 * to empty but may still be null.
 */
package com.calvavo.core.commondata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SystemMessageFeedbackData(
    @SerializedName("feedback_id")
    val feedbackId: String? = null,
    @SerializedName("feedback_response_list")
    val feedbackResponseList: List<FeedbackComment>? = emptyList()
)
