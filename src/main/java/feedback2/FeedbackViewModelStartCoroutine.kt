package feedback2

import androidx.lifecycle.viewModelScope
import app.result2.Success
import com.calvavo.settings.feedback.FeedbackViewModel
import feedback.FeedbackQuestion
import feedback.FeedbackType
import kotlinx.coroutines.launch
import app.profile.toOutcome

class FeedbackViewModelStartCoroutine(private val viewModel: FeedbackViewModel) {

    /**
     * Each call starts a new coroutine that loads the app-type questions.
     */
    fun start() {
        viewModel.viewModelScope.launch {
            viewModel.execute(
                {
                    viewModel.repository.getFeedbackQuestion(FeedbackType.APP).toOutcome()
                },
                reducer = { result ->
                    // The selected question is only replaced once questions have loaded
                    if (result is Success<List<FeedbackQuestion>>) {
                        // The first question becomes the selected one; an empty list keeps the earlier selection.
                        copy(
                            feedbackQuestion = result,
                            selectedFeedbackQuestion = result.value.firstOrNull() ?: selectedFeedbackQuestion
                        )
                    } else {
                        // Loading and failure update the load state but keep any earlier
                        // selection.
                        copy(feedbackQuestion = result)
                    }
                }
            )
        }
    }
}
