/*
 * Combines the suggestion load state, the current selection and the previously typed text into the
 * mantra screen. On success it rebuilds the list, marking the row whose text matches the
 * selection. When nothing is selected, it also restores typed text into the input. On failure it
 * shows an error message, and other states are ignored.
 */
package mantra

import app.binding3.AbstractMantraBinding
import app.profile.model.UserMantra
import app.result2.Async
import app.result2.Fail
import app.result2.Success
import com.calvavo.R
import com.calvavo.profile.mantra.MantraFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import message.ErrorMessage

class MantraListCombiner(
    private val list: GroupAdapter<GroupieViewHolder>,
    private val binding: AbstractMantraBinding,
    private val fragment: MantraFragment
) : (Async<List<UserMantra>>, UserMantra?, String) -> Unit {
    override fun invoke(
        suggestedMantras: Async<List<UserMantra>>,
        selectedMantra: UserMantra?,
        previouslyTypedMantra: String
    ) {
        when (suggestedMantras) {
            is Success<List<UserMantra>> -> {
                // Each item gets the whole Success object, so the click handler's cast always
                // holds. The true argument asks Groupie to detect moves, and no completion
                // listener is passed.
                list.updateAsync(suggestedMantras.value.map { mantra ->
                    MantraItem(
                        mantra,
                        mantra.mantra == selectedMantra?.mantra,
                        SuggestedMantraClickHandler(fragment, suggestedMantras)
                    )
                }, true, null)

                // For example, with no selection and "calm" typed earlier, the input is set to
                // "calm". Empty text leaves the input unchanged.
                if (selectedMantra == null && previouslyTypedMantra.isNotEmpty()) binding.input.setText(
                    previouslyTypedMantra
                )
            }

            is Fail -> fragment.showMessage(
                ErrorMessage(
                    R.string.error_mantras_not_available
                )
            )

            else -> {}
        }
    }
}
