/*
 * Submits a feedback entry through the feedback repository and reduces the outcome into
 * FeedbackViewState through the view model's execute. On success with a non-empty response, the
 * handler builds one JSON payload from the server's feedback id and the response. It then starts
 * two independent jobs that share this payload: one sends a CHAT_FEEDBACK message and one updates
 * the chat session.
 */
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
import app.profile.toOutcome
import app.ui.route.ErrorStatus
import app.ui.route.GraphQlError

class SendFeedbackCoroutine(private val chatModel: ChatFeedbackViewModel, private val feedback: Feedback) {

    suspend operator fun invoke() {
        chatModel.execute(
            operation = { FeedbackUploadCoroutine(chatModel, feedback)() },
            reducer = FeedbackResultHandler(feedback, chatModel)
        )
    }

    class FeedbackUploadCoroutine(private val chatModel: ChatFeedbackViewModel, private val feedback: Feedback) {
        suspend operator fun invoke(): Outcome<FeedbackResponse> {
            return chatModel.feedbackRepository.submitFeedback(feedback).toOutcome()
        }
    }

    class FeedbackResultHandler(
        private val feedback: Feedback,
        private val chatModel: ChatFeedbackViewModel
    ) : (FeedbackViewState, Outcome<FeedbackResponse>) -> FeedbackViewState {
        override fun invoke(prev: FeedbackViewState, result: Outcome<FeedbackResponse>): FeedbackViewState {
            when (result) {
                is Success -> {
                    // An empty feedbackResponse skips both follow-up jobs, but analytics below
                    // still records the submission as successful.
                    if (feedback.feedbackResponse.isNotEmpty()) {
                        val feedbackJson = Gson().toJson(
                            SystemMessageFeedbackData(result.value.id, feedback.feedbackResponse)
                        )

                        // The two launches are neither ordered nor awaited, so the reducer returns
                        // before either one finishes. Both jobs read prev, the state from before
                        // this outcome is stored.
                        chatModel.viewModelScope.launch {
                            SendFeedbackRequestCoroutine(chatModel, prev, feedbackJson)()
                        }

                        chatModel.viewModelScope.launch {
                            SendFeedbackSaveCoroutine(chatModel, prev, feedbackJson)()
                        }
                    }
                    chatModel.analytics.trackFeedbackSubmitted(success = true, conversationDetail = prev.conversationDetail, feedback = feedback)
                }
                is Failure -> {
                    // The throwable's localized message fills both the GraphQL title and the
                    // message. The status is always ServerError, whatever the cause.
                    chatModel.analytics.trackFeedbackSubmitted(
                        success = false,
                        conversationDetail = prev.conversationDetail,
                        feedback = feedback,
                        error = ErrorResponse(errorStatus = ErrorStatus.ServerError, graphQlErrorResponse = GraphQlError(errorTitle = result.throwable?.localizedMessage, errorMsg = result.throwable?.localizedMessage))
                    )
                }
                else -> Unit
            }

            // Every outcome is stored in sendFeedback, including outcomes that match neither
            // branch above.
            return prev.copy(
                sendFeedback = result
            )
        }
    }
}
