/*
 * Immutable screen state for choosing a mantra, replaced by copies from the reducers and actions.
 * Derived flags are computed at construction from each copy's own fields. Because && binds before
 * ||, any typed text enables submit even in typing mode.
 */
package mantra

import app.profile.model.User2
import app.profile.model.UserMantra
import app.result2.Idle
import app.result2.Loading
import app.result2.Outcome
import app.result2.Pending

data class MantraViewState(
    val isInEditMode: Boolean = false,
    val continueBtnClicked: Boolean = false,
    val user: User2? = null,
    val selectedMantra: UserMantra? = null,
    val previousSelectedMantra: UserMantra? = null,
    val typedMantra: String = "",
    val suggestedMantras: Outcome<List<UserMantra>> = Loading,
    val updateMantraState: Outcome<Unit> = Loading,
    val isInTypingMode: Boolean = false,
    val previouslyTypedMantra: String = "",
) {
    // this lines needs to execute after every other property has been set
    val isSubmitEnabled: Boolean = !isInTypingMode && selectedMantra != null || typedMantra.isNotEmpty()
    /**
     * True while the update outcome is Idle or the suggestions outcome is Pending.
     */
    val isLoading: Boolean = updateMantraState is Idle || suggestedMantras is Pending
}
