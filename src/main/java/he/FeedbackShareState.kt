package he

import app.ui.route.Result
import feedback.FeedbackItemData

/** The feedback the user received, as loaded (Loading, then Success or Failure). */
data class FeedbackShareState(
    val feedbacks: Result<List<FeedbackItemData?>?> = Result.Initialized(),
) {
    val isLoading: Boolean = feedbacks is Result.Loading

    /** The loaded feedbacks without gaps; empty until loaded. */
    val feedbackItems: List<FeedbackItemData> =
        (feedbacks as? Result.Success)?.data?.filterNotNull().orEmpty()

    val isEmpty: Boolean = feedbacks is Result.Success && feedbackItems.isEmpty()
}
