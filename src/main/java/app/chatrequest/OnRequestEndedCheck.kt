/*
 * Resets the chat request screen when there is no ongoing request or the request has failed, been
 * cancelled or been rejected; any other status leaves the state untouched.
 */
package app.chatrequest

import app.chat.state.SessionStatus
import com.calvavo.home.chatrequests.ChatRequestViewModel

class OnRequestEndedCheck(private val viewModel: ChatRequestViewModel) :
    (ChatRequestViewState) -> Unit {
    override fun invoke(viewState: ChatRequestViewState) {
        val onGoingChatRequest = viewState.onGoingChatRequest
        if (onGoingChatRequest == null) {
            // The state is reset before the view model's own reset() runs.
            viewModel.setState(ChatStateReset)
            viewModel.reset()
        } else if (onGoingChatRequest.status in listOf(
                SessionStatus.Failed,
                SessionStatus.Cancelled,
                SessionStatus.Rejected
            )
        ) {
            viewModel.setState(ChatStateReset)
            viewModel.reset()
        }
    }

}
