/*
 * Toggles one advisor issue in or out of the selection, as a reducer from one view state to the
 * next. It first logs an analytics event, then returns a copy whose selection adds the option when
 * no selected tag shares its id, or removes it when one does.
 */
package app.advisor.progress

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import app.profile.model.UserTag

class ToggleIssueSelectionState(
    private val model: BecomeMwarriorViewModel,
    private val option: UserTag
) : Function1<BecomeMwarriorViewState, BecomeMwarriorViewState> {
    override fun invoke(state: BecomeMwarriorViewState): BecomeMwarriorViewState {
        // The event is sent before the toggle. Its previous selection is the list held just
        // before this toggle, not the one it produces.
        model.analytics.apply {
            val previousSelectedAdvisorIssues = state.selectedAdvisorIssues
            val issues = state.issues
            tracker.trackDataEvent(
                "adviser__info_issue_selected",
                hashMapOf<String, Any>(
                    "current_selected_option" to option,
                    "previous_selected_option" to previousSelectedAdvisorIssues,
                    "all_options" to issues
                )
            )
        }
        val selectedAdvisorIssues = state.selectedAdvisorIssues.toMutableList()
        // Example: with [X] selected, toggling X gives [] and toggling Y gives [X, Y].
        val selected = state.selectedAdvisorIssues.any { it.hasSameId(option) }
        if (selected) {
            // removeIf drops every selected tag with that id, duplicates included.
            selectedAdvisorIssues.removeIf { it.hasSameId(option) }
        } else {
            selectedAdvisorIssues.add(option)
        }
        // The old list is kept as previousSelectedAdvisorIssues next to the new one.
        return state.copy(
            previousSelectedAdvisorIssues = state.selectedAdvisorIssues,
            selectedAdvisorIssues = selectedAdvisorIssues
        )
    }
}
