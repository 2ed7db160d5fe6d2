/*
 * Reads the feedback question list, which may be null, from a FeedbackViewState.
 */
package app.raltedex

import feedback.FeedbackQuestion

object FeedbackQuestionRef
    : (FeedbackViewState) -> List<FeedbackQuestion>? {

    override operator fun invoke(state: FeedbackViewState): List<FeedbackQuestion>? {
        return state.feedbackQuestion
    }
}
