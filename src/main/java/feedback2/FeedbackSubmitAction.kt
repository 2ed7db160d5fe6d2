/*
 * Turns the typed comment into an app-type feedback for the currently selected question. The
 * submit outcome is recorded in the view state's sendFeedback field.
 */
package feedback2

import androidx.lifecycle.viewModelScope
import com.calvavo.core.commondata.FeedbackComment
import com.calvavo.settings.feedback.FeedbackViewModel
import feedback.Feedback
import feedback.FeedbackType
import kotlinx.coroutines.launch
import app.profile.toOutcome

class FeedbackSubmitAction(
    private val comment: String,
    private val viewModel: FeedbackViewModel
) : (FeedbackViewState) -> Unit {

    override fun invoke(state: FeedbackViewState) {
        val feedbackQuestion = state.selectedFeedbackQuestion
        // With no question selected, nothing is sent and the state is left as it is.
        if (feedbackQuestion != null) {
            val feedback = Feedback(
                type = FeedbackType.APP,
                feedbackResponse = listOf(
                    FeedbackComment(
                        feedbackQuestion.id, "",
                        comment
                    )
                )
            )
            viewModel.viewModelScope.launch {
                // The repository call is passed as the block to execute, and the reducer stores
                // the result it receives as sendFeedback.
                viewModel.execute(
                    {
                        viewModel.repository.submitFeedback(feedback).toOutcome()
                    },
                    reducer = { result ->
                        copy(sendFeedback = result)
                    }
                )
            }
        }
    }
}
