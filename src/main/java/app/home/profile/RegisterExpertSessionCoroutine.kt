/*
 * Registers an expert session for the given expert id and topic by handing the feed's
 * registerExpertSession flow to collectWithState with RegisterExpertSessionCollector. For each
 * Result, the collector logs a success event, or an error event carrying the error response. It
 * then stores the Result in expertSessionResource.
 */
package app.home.profile

import app.ui.route.Result
import com.calvavo.home.profile.ProfileViewModel

class RegisterExpertSessionCoroutine(
    private val viewModel: ProfileViewModel,
    private val expertId: String,
    private val sessionTopic: String
) {

    suspend operator fun invoke() {
        viewModel.collectWithState(
            viewModel.feedFlow.registerExpertSession(expertId, sessionTopic),
            RegisterExpertSessionCollector(viewModel)
        )
    }

    class RegisterExpertSessionCollector(private val viewModel: ProfileViewModel) :
        (ProfileViewState, Result<String>) -> ProfileViewState {
        override fun invoke(
            state: ProfileViewState,
            registerExpertSessionResource: Result<String>
        ): ProfileViewState {
            // Other Result kinds, such as Loading, log no event but are still stored below.
            when (registerExpertSessionResource) {
                is Result.Success -> viewModel.analytics.trackEvent(true, null, "expert_session_api_success")
                is Result.Failure -> viewModel.analytics.trackEvent(
                    false,
                    registerExpertSessionResource.errorResponse,
                    "expert_session_api_error"
                )

                else -> Unit
            }
            return state.copy(expertSessionResource = registerExpertSessionResource)
        }
    }

}
