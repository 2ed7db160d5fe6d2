/*
 * Requests the repository's getFeedback stream for one advisor and the view model's current
 * conversation, then reduces each emitted result into RalteDexState. invoke hands the stream and
 * AddAdvisorToPreferReducer to collectWithState, which applies the reducer to the previous state
 * for each emission. The reducer logs an analytics event for Success and Failure results.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import app.ui.route.Result
import app.chat3.AdvisorChatSummary

class AddAdvisorToPreferCoroutine(
    private val model: RalteDexViewModel,
    private val advisorId: String
) {

    /**
     * Adds this advisor to the user's prefer list (the repository's getFeedback does that), then
     * folds each result into state.
     */
    suspend operator fun invoke() {
        // conversationId is read from the view model when invoke runs, so the request targets
        // whichever conversation is current at that moment.
        val feedback = model.chatRepository.getFeedback(advisorId, model.conversationId)
        model.collectWithState(feedback, AddAdvisorToPreferReducer(model))
    }

    class AddAdvisorToPreferReducer(
        private val model: RalteDexViewModel
    ) : (RalteDexState, Result<AdvisorChatSummary>?) -> RalteDexState {
        /**
         * Every result, including null or loading, is stored in preferMwarriorResource.
         */
        override fun invoke(prev: RalteDexState, result: Result<AdvisorChatSummary>?): RalteDexState =
            when (result) {
                is Result.Success<*> -> {
                    // The success event carries prev.user; the failure event below carries the
                    // error response and no user.
                    model.analytics.trackEvent(
                        success = true,
                        eventName = "raltedex__add_to_prefer_api_success",
                        user = prev.user
                    )
                    prev.copy(preferMwarriorResource = result)
                }

                is Result.Failure -> {
                    model.analytics.trackEvent(
                        success = false,
                        error = result.errorResponse,
                        eventName = "raltedex__add_to_prefer_api_error"
                    )
                    prev.copy(preferMwarriorResource = result)
                }

                else -> prev.copy(preferMwarriorResource = result)
            }
    }
}
