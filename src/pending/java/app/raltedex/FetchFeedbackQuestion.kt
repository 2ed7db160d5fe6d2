/*
 * Loads feedback questions for the view model's feedback type through model.execute. It pairs a
 * repository request with a reducer that stores the returned list in FeedbackViewState.
 */
package app.raltedex

import app.result2.Async
import app.result2.Success
import com.calvavo.raltedex.ChatFeedbackViewModel

class FetchFeedbackQuestion(private val model: ChatFeedbackViewModel) {
    suspend operator fun invoke() {
        model.execute(FeedbackQuestionRequest(model)::invoke, reducer = FeedbackQuestionReducer)
    }

    private class FeedbackQuestionRequest(private val state: ChatFeedbackViewModel) {
        suspend operator fun invoke() =
                state.feedbackRepository.getFeedbackQuestion(state.feedbackType)
    }

    private object FeedbackQuestionReducer : (FeedbackViewState, Async<List<Feedback>>) -> FeedbackViewState {
        /**
         * Any result other than Success sets an empty list rather than keeping the earlier
         * questions.
         */
        override fun invoke(state: FeedbackViewState,
                            feedbackQuestionAsync: Async<List<Feedback>>): FeedbackViewState =
                if (feedbackQuestionAsync is Success) state.copy(feedbackQuestion = feedbackQuestionAsync.value)
                else state.copy(feedbackQuestion = listOf())
    }
}
