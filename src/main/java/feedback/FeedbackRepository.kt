package feedback

import app.network.Result
import kotlinx.coroutines.flow.Flow
import app.ui.route.Result as UiResult

/**
 * Feedback: the app's questions and their answers (REST), and the feedback the user received
 * (GraphQL). Implemented by datastore.feedback.FeedbackDataSource.
 */
interface FeedbackRepository {
    suspend fun getFeedbackQuestion(feedbackType: FeedbackType): Result<List<FeedbackQuestion>>

    suspend fun submitFeedback(feedback: Feedback): Result<FeedbackResponse>

    /** The first [pageId] feedbacks the user received: Loading, then Success or Failure. */
    fun getFeedbackList(pageId: Int): Flow<UiResult<List<FeedbackItemData?>?>>
}
