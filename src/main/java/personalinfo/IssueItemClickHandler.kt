/*
 * Turns a tapped issue tag into a state change: each tap reads the fragment's current view model
 * and gives it an IssueSelectionUpdater for that tag.
 */
package personalinfo

import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment

class IssueItemClickHandler(
    private val fragment: PersonalInfoIssuesFragment,
) : Function1<UserTag, Unit> {
    override fun invoke(selected: UserTag) {
        val viewModel = fragment.viewModel
        viewModel.setState(
            IssueSelectionUpdater(
                selected = selected,
                viewModel = viewModel,
            )
        )
    }
}
