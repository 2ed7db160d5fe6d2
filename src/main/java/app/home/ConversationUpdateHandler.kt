/*
 * Handles each conversation update: it may clear an accepted request whose conversation has
 * finished, then passes the update to ConversationFetcher through the view model's state.
 */
package app.home

import app.chat.state.SessionStatus
import app.chat3.ConversationDetail
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class ConversationUpdateHandler(
    private val viewModel: HomeViewModel
) : FlowCollector<ConversationDetail?> {

    override suspend fun emit(value: ConversationDetail?) {
        // Clear the request once an accepted conversation has ended or timed out
        val onGoingChatRequest = viewModel.currentState().onGoingChatRequest
        // A null update has a null status, which is not in the set, so it never clears the
        // request.
        if (onGoingChatRequest != null &&
                onGoingChatRequest.status == SessionStatus.Accepted &&
                value?.status in setOf(SessionStatus.Ended, SessionStatus.TimedOut)
        ) {
            viewModel.clearChatRequest()
        }

        val data = ConversationFetcher(viewModel, value)
        viewModel.withState(data)
    }

}
