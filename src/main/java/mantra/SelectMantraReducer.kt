/*
 * Reducer that toggles a suggested mantra. Picking a different mantra selects it and keeps the old
 * pick as the previous selection, while picking the current one clears the selection. Either way
 * the typed text is cleared, and the pick is logged before the new state is returned.
 */
package mantra

import app.profile.model.UserMantra
import com.calvavo.profile.mantra.MantraViewModel

class SelectMantraReducer(
    private val mantra: UserMantra,
    private val model: MantraViewModel,
    private val suggestions: List<UserMantra>,
) : (MantraViewState) -> MantraViewState {

    override fun invoke(state: MantraViewState): MantraViewState {

        val previousMantraSelected = state.selectedMantra
        // The two mantras are compared by their mantra text, so a different object with the same
        // text counts as already selected.
        val isMantraAlreadySelected = previousMantraSelected?.mantra == mantra.mantra

        model.analyticsLogger.logMantraSelected(
            preferredMantras = suggestions,
            currentConfirmedName = mantra.mantra,
            userHasNotChosenMantra = false,
            selectedName = null,
            deselectedMantra = state.previousSelectedMantra?.mantra,
        )

        return if (isMantraAlreadySelected) {
            state.copy(
                selectedMantra = null,
                typedMantra = "",
            )
        } else {
            state.copy(
                selectedMantra = mantra,
                typedMantra = "",
                previousSelectedMantra = previousMantraSelected
            )
        }
    }
}
