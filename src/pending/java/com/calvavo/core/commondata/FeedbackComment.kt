package com.calvavo.core.commondata

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * Kept from shrinking so the field names still match the JSON keys.
 */
@Keep
data class FeedbackComment(
    @JsonNameAnnotation("questionId")
    val questionId: String,
    @JsonNameAnnotation("comment")
    val comment: String,
    @JsonNameAnnotation("userFeedback")
    var userFeedback: String?
){
    companion object {
        private const val OPTION_GOOD = "good"
        private const val OPTION_BETTER = "better"
    }
}
