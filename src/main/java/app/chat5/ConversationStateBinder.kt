/*
 * Hands the whole home view state to the action binding as its item.
 */
package app.chat5

import app.binding.ChatRequestActionBindingBase
import app.home.HomeViewState

class ConversationStateBinder(private val binding: ChatRequestActionBindingBase
) : (HomeViewState) -> Unit {
    override fun invoke(state: HomeViewState) {
        binding.item = state
    }
}
