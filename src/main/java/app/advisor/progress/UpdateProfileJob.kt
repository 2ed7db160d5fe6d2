/*
 * Saves the selected tags for one user and stores the result in the view state. The view model's
 * execute receives a request that performs the save and a reducer that folds the resulting Outcome
 * back into the state. Both are built lazily on the first invoke and reused by any later calls.
 */
package app.advisor.progress

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import app.profile.ProfileDataSource
import app.result2.Outcome

class UpdateProfileJob(private val viewModel: BecomeMwarriorViewModel, private val state: BecomeMwarriorViewState, private val userId: String) {

    private val updateProfileRequest by lazy { UpdateProfileRequest(viewModel, state, userId) }
    private val updateProfileReducer by lazy { UpdateProfileReducer(viewModel) }

    suspend operator fun invoke() {
        viewModel.execute(updateProfileRequest, updateProfileReducer)

    }

    class UpdateProfileRequest(private val viewModel: BecomeMwarriorViewModel, private val state: BecomeMwarriorViewState, private val userId: String) : suspend () -> app.network.Result<Unit> {

        /**
         * The selections sent come from the state captured when the job was created, not from any
         * later state.
         */
        override suspend operator fun invoke() =
            (viewModel.tagsRepository as ProfileDataSource)
                .updateProfileTags(
                    userId,
                    state.selectedIssues,
                    state.selectedAgeRange,
                    state.selectedEducation,
                    state.selectedProfessions,
                    state.selectedAdvisorIssues
                )

    }


    class UpdateProfileReducer(private val viewModel: BecomeMwarriorViewModel) : (BecomeMwarriorViewState, Outcome<Unit>) -> BecomeMwarriorViewState {
        override fun invoke(state: BecomeMwarriorViewState, result: Outcome<Unit>): BecomeMwarriorViewState {

            // The event is tracked on every call, whatever the outcome, before updateProfileState
            // is replaced with that outcome.
            viewModel.analytics
                .trackEvent(
                    true,
                    "update_profile",
                    "app.home.profile.BecomeMWarriorProgress",
                    "app.home.profile.BecomeMWarriorProgress",
                    true
                )

            return state.copy(
                updateProfileState = result
            )
        }
    }

}
