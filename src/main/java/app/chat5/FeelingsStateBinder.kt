/*
 * Passes the chat request view state to the feelings binding's chip setter.
 */
package app.chat5

import app.binding.FlowButtonsBaseBinding
import app.chatrequest.ChatRequestViewState

class FeelingsStateBinder(private val binding: FlowButtonsBaseBinding) : (ChatRequestViewState) -> Unit {
    override fun invoke(state: ChatRequestViewState) {
        binding.setChips(state)
    }

}
