/*
 * Holds one feedback submission: its type, its comments and an optional chat session id.
 */
package feedback

import com.calvavo.core.commondata.FeedbackComment

data class Feedback(
    val type: FeedbackType,
    val feedbackResponse: List<FeedbackComment>,
    val chatSessionId: String? = null
)
