/*
 * Rebuilds the feeling choices from a list of feelings and the current selection. Each call clears
 * the chip container and inflates one card per feeling, so the shown cards always match the latest
 * list.
 */
package app.chat5

import app.binding.FlowButtonsBaseBinding
import app.binding.UserCardBindingBase
import app.chatrequest.Feeling
import app.fragments.ViewClickListener
import app.util.ColorResolver
import com.calvavo.home.chatrequests.steps.ChatRequestFeelingsFragment

class FeelingsListBinder(private val binding: FlowButtonsBaseBinding,
                         private val fragment: ChatRequestFeelingsFragment
) : (List<Feeling>, Feeling?) -> Unit {
    override fun invoke(feelings: List<Feeling>, selected: Feeling?) {
        binding.apply {
            // The button stays disabled until some feeling is selected.
            button.isEnabled = selected != null
            // Clearing first keeps repeated calls from stacking duplicate cards.
            chipsContainer.removeAllViews()
            feelings.forEach {
                chipsContainer.addView(UserCardBindingBase.inflate(fragment.inflaterLazy.value, null, false).also { binding ->
                    binding.titleText = fragment.requireContext().getString(it.textResId())
                    binding.subtitleText = fragment.requireContext().getString(it.emojiResId())
                    binding.avatarDrawable = ColorResolver.resolver.load(fragment.requireContext(),it.iconResId())
                    // Cards are matched to the selection by label, not by identity: with the
                    // selection labelled as the second feeling, only that card is enabled.
                    binding.enabled = selected != null && selected.label() == it.label()
                    binding.root.setOnClickListener(ViewClickListener(fragment, it, 3))
                }.root)
            }


        }
    }


}
