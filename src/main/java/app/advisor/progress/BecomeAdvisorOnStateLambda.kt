/*
 * Sends the become-advisor request for the user in the given state, using that state's selected
 * issues, on the view model's scope. The reducer passed to execute logs an update_tags action and
 * stores the outcome it receives in becomeAdvisor.
 */
package app.advisor.progress

import androidx.lifecycle.viewModelScope
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import kotlinx.coroutines.launch
import com.calvavo.home.chatrequests.toOutcome

internal class BecomeAdvisorOnStateLambda
(private val viewModel: BecomeMwarriorViewModel) : (BecomeMwarriorViewState) -> Unit {
    override fun invoke(p: BecomeMwarriorViewState) {
        // If the state has no user id, the method returns without launching anything.
        val userId = p.user?.id ?: return
        val issues = p.selectedAdvisorIssues
        viewModel.viewModelScope.launch {
            viewModel.execute({ viewModel.advisorRepository.becomeAdvisor(userId, issues, null).toOutcome() }) {
                viewModel.analytics.trackAction(
                    true,
                    "update_tags",
                    "app.home.profile.BecomeMWarriorProgress",
                    "app.home.profile.BecomeMWarriorProgress",
                    true
                )
                copy(becomeAdvisor = it)
            }
        }
    }
}
