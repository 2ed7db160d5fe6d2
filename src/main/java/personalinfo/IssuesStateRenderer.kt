/*
 * Pushes the whole PersonalInfoViewState into the issues binding, along with its tag-loading flag.
 * A failed tagsState shows the generic error message, and shows it again on every render while it
 * stays failed.
 */
package personalinfo

import app.binding3.FlowTabsBindingBase
import com.calvavo.R
import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment
import app.result2.Failure
import text.ResourceMessage

class IssuesStateRenderer(
    private val binding: FlowTabsBindingBase,
    private val fragment: PersonalInfoIssuesFragment,
) : Function1<PersonalInfoViewState, Unit> {
    override fun invoke(state: PersonalInfoViewState) {
        binding.setViewModel(state)
        binding.setThirdFlag(state.isLoadingTagState)
        if (state.tagsState is Failure) {
            fragment.showMessage(ResourceMessage(R.string.error_generic))
        }
    }
}
