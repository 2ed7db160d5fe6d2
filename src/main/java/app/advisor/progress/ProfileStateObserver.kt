/*
 * Reacts to a new view state by starting an UpdateProfileJob for its profile id on the view
 * model's scope; states without a user or profile id are ignored.
 */
package app.advisor.progress

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import util.createRunner
import util.getViewModelScope

class ProfileStateObserver(private val viewModel: BecomeMwarriorViewModel) : (BecomeMwarriorViewState) -> Unit {

    override operator fun invoke(state: BecomeMwarriorViewState) {
        val userId = state.user?.profile?.profileId
        if (userId != null) {
            createRunner(viewModel.getViewModelScope()) {
                UpdateProfileJob(viewModel, state, userId).invoke()
            }
        }
    }
}
