/*
 * Saves the chosen or typed mantra for the user's profile and records the outcome in the state.
 * The checks and typed-text logging run at once. The repository call then runs in the view model's
 * scope, and execute writes its result and the continue flag back into the state.
 */
package mantra

import androidx.lifecycle.viewModelScope
import app.profile.model.UserMantra
import app.profile.toOutcome
import com.calvavo.profile.mantra.MantraViewModel
import kotlinx.coroutines.launch

class SubmitMantraAction(
    private val viewModel: MantraViewModel,
    private val isContinue: Boolean
) : (MantraViewState) -> Unit {
    override fun invoke(state: MantraViewState) {
        // Does nothing if there is no user, or if there is neither a selection nor typed text.
        if (state.user == null || (state.selectedMantra == null && state.typedMantra.isEmpty())) return
        if (state.typedMantra.isNotEmpty()) {
            viewModel.analyticsLogger.logMantraSelected(
                preferredMantras = state.suggestedMantras.value,
                currentConfirmedName = null,
                userHasNotChosenMantra = true,
                selectedName = state.typedMantra,
                deselectedMantra = state.previousSelectedMantra?.mantra
            )
        }
        // A selected mantra takes precedence; only without one does the typed text become a new
        // UserMantra.
        val selectedMantra: UserMantra = state.selectedMantra ?: UserMantra(
            state.typedMantra
        )
        viewModel.viewModelScope.launch {
            viewModel.execute({
                viewModel.mantraRepository.updateSelectedMantra(
                    profileId = state.user.profile.profileId,
                    mantra = selectedMantra
                ).toOutcome()
            }) { result -> val prevState = this
                // This is logged inside the state callback, and isContinue picks the label text
                // and the destination.
                viewModel.analyticsLogger.logCtaClicked(
                    isPrimary = isContinue,
                    text = if (isContinue) "continue" else "save&exit",
                    sourceScreen = "app.onboarding.personalise.mantra",
                    destination = if (isContinue) "app.onboarding.personalise.apptheme" else "app.home.profile.settings",
                    apiExecuted = true
                )
                prevState.copy(updateMantraState = result, continueBtnClicked = isContinue)
            }
        }

    }
}
