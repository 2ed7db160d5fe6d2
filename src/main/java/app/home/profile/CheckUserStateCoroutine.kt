/*
 * Feeds the view model's personal-info-pending flow to collectWithState with a reducer that copies
 * each received Boolean into userPersonalInfoPending.
 */
package app.home.profile

import com.calvavo.home.profile.ProfileViewModel

class CheckUserStateCoroutine(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.collectWithState(
            viewModel.feedFlow.isPersonalInfoPendingForMwarriorOnboarding(),
            SetLoadingStateReducer
        )
    }

    object SetLoadingStateReducer : (ProfileViewState, Boolean) -> ProfileViewState {
        override fun invoke(
            state: ProfileViewState,
            booleanValue: Boolean
        ): ProfileViewState {
            // Only userPersonalInfoPending changes; copy leaves the rest of the state as it was.
            return state.copy(userPersonalInfoPending = booleanValue)
        }
    }

}
