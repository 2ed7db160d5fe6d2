/*
 * Rebuilds the issue chips in the tag layout from scratch on each call, marking those whose id
 * appears in selectedIssues, and updates the continue button and title. Taps go to an
 * IssueItemClickHandler, which feeds the selection back into the view model.
 */
package personalinfo

import android.graphics.Typeface
import android.view.LayoutInflater
import app.binding3.FeedbackTextBaseBinding
import app.binding3.FlowTabsBindingBase
import com.calvavo.R
import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment

class IssuesListRenderer(
    private val binding: FlowTabsBindingBase,
    private val fragment: PersonalInfoIssuesFragment,
) : Function3<String?, List<UserTag>, List<UserTag>, Unit> {
    override fun invoke(
        userName: String?,
        allIssues: List<UserTag>,
        selectedIssues: List<UserTag>,
    ) {
        // At least one selected issue is needed to continue; an empty selection disables the
        // button.
        binding.firstButton.isEnabled = selectedIssues.isNotEmpty()
        // A null name skips this step and leaves the current title as it is.
        userName?.let {
            binding.setTitle(fragment.requireContext().getString(
                R.string.title_select_issues,
                userName
            ))
        }
        // Clearing first keeps chips from piling up across calls; for example, three issues
        // rendered twice still give three chips.
        binding.tagLayout.removeAllViews()
        for (issue in allIssues) {
            val tagLayout = binding.tagLayout
            val isSelected = selectedIssues.any { selected -> selected.id == issue.id }
            val clickHandler = IssueItemClickHandler(fragment)
            val itemBinding = FeedbackTextBaseBinding.inflate(LayoutInflater.from(fragment.context), null, false)
            // Falls back to the issue name when its label is empty.
            itemBinding.title = if (issue.label.isEmpty()) issue.name else issue.label
            itemBinding.isSelected = isSelected
            // Selected issues are shown in bold.
            itemBinding.titleText.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            // Each chip passes its own issue to the handler when tapped.
            itemBinding.root.setOnClickListener { clickHandler(issue) }
            tagLayout.addView(itemBinding.root)
        }
    }
}
