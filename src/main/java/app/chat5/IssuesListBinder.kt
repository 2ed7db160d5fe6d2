/*
 * Rebuilds the issue choices from an issues outcome and the current selection. Each call clears
 * the chip container and then adds one labeled card per issue.
 */
package app.chat5

import app.binding.CreateChatRequestBinding2
import app.binding.LabeledTextBinding
import app.advisor.progress.ScreenClickListener
import app.profile.model.UserTag
import app.result2.Outcome
import com.calvavo.home.chatrequests.steps.ChatRequestIssuesFragment

class IssuesListBinder(private val binding: CreateChatRequestBinding2,
                       private val fragment: ChatRequestIssuesFragment
) : (Outcome<List<UserTag>>, UserTag?) -> Unit {
    override fun invoke(issues: Outcome<List<UserTag>>, selected: UserTag?) {
        binding.apply {
            // The button stays disabled until an issue is selected.
            button.isEnabled = selected != null
            chipsContainer.removeAllViews()
            // An outcome with no value leaves the container empty after it was cleared.
            issues.value?.forEach {
                chipsContainer.addView(LabeledTextBinding.inflate(fragment.inflaterLazy.value, null, false).also { binding ->
                    binding.label = it.displayName
                    // Cards are matched to the selection by id, so only the card with the selected
                    // issue's id is enabled.
                    binding.enabled = it.id == selected?.id
                    binding.root.setOnClickListener(ScreenClickListener(fragment, it, 4))
                }.root)
            }


        }
    }


}
