/*
 * Pairs a feedback id with its text and the author's name.
 */
package feedback

data class FeedbackItemData(
    val feedbackId: String,
    val feedback: String,
    val author:String
)
