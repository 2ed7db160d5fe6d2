/*
 * Handles the result of responding to a chat request. On success or failure it resets the respond
 * state in the view model, so a finished result is handled once. On failure it first shows the
 * error above the snackbar guideline. Any other state is ignored.
 */
package app.conversations

import app.binding.MainTabsBindingBase
import app.ui.error.ErrorResponseHandler
import app.ui.route.Result as RespondState
import app.chat3.ChatRequest
import com.calvavo.home.conversations.ConversationListFragment

class ChatRequestRespondObserver(val fragment: ConversationListFragment, val mainTabs: MainTabsBindingBase) : (RespondState<ChatRequest>) -> Unit {
    override fun invoke(respondState: RespondState<ChatRequest>) {
        when (respondState) {
            is RespondState.Success -> {
                fragment.viewModel.updateState(ResetRespondState)
            }
            is RespondState.Failure -> {
                ErrorResponseHandler.showErrorResponse(respondState.errorResponse, fragment.requireActivity(), mainTabs.guidelineForSnackbar)
                fragment.viewModel.updateState(ResetRespondState)
            }
            else -> Unit
        }
    }

}
