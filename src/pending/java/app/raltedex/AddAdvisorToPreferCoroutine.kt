package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import app.ui.route.Result

class AddAdvisorToPreferCoroutine(
    private val model: RalteDexViewModel,
    private val advisorId: String
) {

    /**
     * Looks up feedback for this advisor and the current user, then folds each result into state.
     */
    suspend operator fun invoke() {
        val feedback = model.chatRepository.getFeedback(advisorId, model.userId)
        model.collectWithState(feedback, AddAdvisorToPreferReducer(model))
    }

    class AddAdvisorToPreferReducer(
        private val model: RalteDexViewModel
    ) : (RalteDexState, Result<*>?) -> RalteDexState {
        /**
         * Every result, including null or loading, is stored in addAdvisorToPreferResult.
         */
        override fun invoke(prev: RalteDexState, result: Result<*>?): RalteDexState =
            when (result) {
                is Result.Success<*> -> {
                    // Analytics fire only for success or failure, never for other states.
                    model.analytics.trackEvent(
                        success = true,
                        businessMetric = "raltedex__add_to_prefer_api_success",
                        user = prev.user
                    )
                    prev.copy(addAdvisorToPreferResult = result)
                }

                is Result.Failure -> {
                    // The failure event carries the error response but, unlike success, no user.
                    model.analytics.trackEvent(
                        success = false,
                        error = result.errorResponse,
                        businessMetric = "raltedex__add_to_prefer_api_error"
                    )
                    prev.copy(addAdvisorToPreferResult = result)
                }

                else -> prev.copy(addAdvisorToPreferResult = result)
            }
    }
}
