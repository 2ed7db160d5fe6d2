/*
 * Holds feedback screen state: the conversation being rated, the outcome of sending feedback
 * (Loading until set) and the fetched questions.
 */
package app.raltedex

import app.chat3.ConversationDetail
import feedback.FeedbackQuestion
import feedback.FeedbackResponse
import app.result2.Loading
import app.result2.Outcome

data class FeedbackViewState(
    val conversationDetail: ConversationDetail? = null,
    val sendFeedback: Outcome<FeedbackResponse> = Loading,
    val feedbackQuestion: List<FeedbackQuestion> = emptyList()
)
