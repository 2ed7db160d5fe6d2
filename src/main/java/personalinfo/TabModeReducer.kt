/*
 * Maps a tab position to an IssueTabMode and copies it into the state: 0 is IssuesTab, 1 is
 * AdvisorTab, and any other position throws IllegalArgumentException.
 */
package personalinfo

class TabModeReducer(
    private val position: Int,
) : Function1<PersonalInfoViewState, PersonalInfoViewState> {
    override fun invoke(state: PersonalInfoViewState): PersonalInfoViewState {
        val newMode = when (position) {
            0 -> IssueTabMode.IssuesTab
            1 -> IssueTabMode.AdvisorTab
            else -> throw IllegalArgumentException("No tab mode defined for position: $position")
        }
        return state.copy(
            issueTabMode = newMode,
        )
    }
}
