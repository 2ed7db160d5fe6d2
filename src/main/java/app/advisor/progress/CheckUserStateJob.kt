/*
 * Launches, on the view model's scope, a collection of the repository's pending-personal-info
 * result and copies each value into userPersonalInfoPending.
 */
package app.advisor.progress

import androidx.lifecycle.viewModelScope
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import kotlinx.coroutines.launch

internal fun BecomeMwarriorViewModel.checkUserState() {
    viewModelScope.launch {
        collectWithState(tagsRepository
            .isPersonalInfoPendingForMwarriorOnboarding()) { copy(userPersonalInfoPending = it) }
    }
}
