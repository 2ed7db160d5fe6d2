/*
 * A function object, so it can be passed wherever a (FeedbackShareState) -> List mapper is
 * expected.
 */
package he

import feedback.FeedbackItemData

/** The feedbacks to list. */
object FeedbackItemsSelector : (FeedbackShareState) -> List<FeedbackItemData> {
    override fun invoke(state: FeedbackShareState): List<FeedbackItemData> = state.feedbackItems
}
