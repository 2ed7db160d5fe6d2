/*
 * Copies chat request view state onto the action binding on each call.
 */
package app.chat5

import app.binding.ChatRequestActionBindingBase
import app.chatrequest.ChatRequestViewState

class ChatRequestStateBinder2(private val binding: ChatRequestActionBindingBase
) : (ChatRequestViewState) -> Unit {
    override fun invoke(state: ChatRequestViewState) {
        binding.state = state.chatProcessingViewState
        // The empty state is hidden on every update, whatever the state holds.
        binding.showEmptyState = false
        // The message is null when there is no advisor for reconnection.
        binding.setMessage(state.advisorForReconnection?.username)
    }
}
