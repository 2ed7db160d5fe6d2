/*
 * Ignores the state passed in and launches RegisterExpertSessionCoroutine with its fixed expert id
 * and topic in viewModelScope, so clearing the view model cancels it.
 */
package app.home.profile

import com.calvavo.home.profile.ProfileViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ExpertSessionLauncher(
    private val viewModel: ProfileViewModel,
    private val expertId: String,
    private val sessionTopic: String
) : (ProfileViewState) -> Unit {
    override fun invoke(stateOfViewModel: ProfileViewState) {
        viewModel.viewModelScope.launch {
            RegisterExpertSessionCoroutine(viewModel, expertId, sessionTopic).invoke()
        }
    }
}
