/*
 * Hands the whole chat request view state to the issues binding.
 */
package app.chat5

import app.binding.CreateChatRequestBinding2
import app.chatrequest.ChatRequestViewState

class IssuesStateBinder(private val binding: CreateChatRequestBinding2) : (ChatRequestViewState) -> Unit {
    override fun invoke(state: ChatRequestViewState) {
        binding.viewState = state
    }

}
