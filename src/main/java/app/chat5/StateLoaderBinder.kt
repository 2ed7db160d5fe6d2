/*
 * Updates the issue screen's request state, its button and its loader from the chat request view
 * state.
 */
package app.chat5

import app.binding.CreateChatRequestBinding2
import app.chatrequest.ChatRequestViewState
import app.ui.route.Result
import app.ui.util.hide
import app.ui.util.show

class StateLoaderBinder(private val binding: CreateChatRequestBinding2) : (ChatRequestViewState) -> Unit {
    override fun invoke(state: ChatRequestViewState) {
        binding.requestState = state
        // The button is enabled only when an issue is chosen and no request is in flight. For
        // example, with an issue selected and the request result Loading, the button is disabled.
        binding.button.isEnabled = state.selectedIssue != null && state.chatRequestResourceV2 !is Result.Loading
        if (state.issuesLoaded) {
            binding.loader.show()
        } else {
            binding.loader.hide()
        }
        // The request's loading state decides the loader's final visibility
        if (state.chatRequestResourceV2 is Result.Loading){
            binding.loader.show()
        } else {
            binding.loader.hide()
        }
    }

}
