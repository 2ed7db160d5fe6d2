package app.raltedex

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.calvavo.core.commondata.SystemMessageFeedbackData
import com.calvavo.raltedex.ChatFeedbackViewModel
import feedback.Feedback
import feedback.FeedbackResponse
import kotlinx.coroutines.launch
import app.ui.route.ErrorResponse
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success

/**
 * Uploads the feedback and, on success, records the result and sends follow-up messages.
 */
class SendFeedbackCoroutine(private val chatModel: ChatFeedbackViewModel, private val feedback: Feedback) {

    suspend operator fun invoke() {
        chatModel.execute(
            operation = { FeedbackUploadCoroutine(chatModel, feedback)() },
            reducer = FeedbackResultHandler(feedback, chatModel)
        )
    }

    class FeedbackUploadCoroutine(private val chatModel: ChatFeedbackViewModel, private val feedback: Feedback) {
        suspend operator fun invoke(): Outcome<FeedbackResponse> = TODO()
    }
    class FeedbackResultHandler(private val feedback: Feedback, private val chatModel: ChatFeedbackViewModel) : (FeedbackViewState, Outcome<FeedbackResponse>) -> FeedbackViewState {
        override fun invoke(prev: FeedbackViewState, result: Outcome<FeedbackResponse>): FeedbackViewState = TODO()
    }
}
