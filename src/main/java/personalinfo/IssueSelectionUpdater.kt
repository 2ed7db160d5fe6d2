/*
 * State reducer that toggles one issue tag and logs the selection. The current tab decides which
 * selected list is checked for the tag and which field receives the result. On the advisor tab the
 * passed tag is also marked isAdvisorTag, which changes that object itself. The toggled list
 * starts from activeIssues, not from the list that was checked.
 */
package personalinfo

import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoViewModel

class IssueSelectionUpdater(
    private val selected: UserTag,
    private val viewModel: PersonalInfoViewModel
) : (PersonalInfoViewState) -> PersonalInfoViewState {
    override fun invoke(prev: PersonalInfoViewState): PersonalInfoViewState {
        val selectedTags = when (prev.issueTabMode) {
            IssueTabMode.IssuesTab -> {
                prev.selectedIssues
            }
            IssueTabMode.AdvisorTab -> {
                selected.isAdvisorTag = true
                prev.selectedAdvisorIssues
            }
        }
        // Membership is by id, so a different UserTag instance with the same id counts as already
        // selected and is removed.
        val contains = selectedTags.any { it.hasSameId(selected) }
        val finalTags: List<UserTag> = prev.activeIssues.toMutableList().apply {
            if (contains) {
                this.removeIf { it.hasSameId(selected) }
            } else {
                this.add(selected)
            }
        }

        val analytics = viewModel.analytics
        val properties = HashMap<String, Any>()
        properties["current_issue_selected"] = selected.name
        // Raw lists are logged as values, and previous_issues_selected is the issues-tab list even
        // when toggling on the advisor tab.
        properties["previous_issues_selected"] = prev.selectedIssues
        properties["available_issues"] = prev.issues
        properties["api_endpoint"] = false
        analytics.tracker.logEvent("profile__issues_selected", properties)

        return when (prev.issueTabMode) {
            IssueTabMode.IssuesTab -> {
                prev.copy(selectedIssues = finalTags)
            }
            IssueTabMode.AdvisorTab -> {
                prev.copy(selectedAdvisorIssues = finalTags)
            }
        }
    }
}
