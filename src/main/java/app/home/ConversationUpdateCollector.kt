/*
 * Observes the ongoing request's conversation and passes each update to ConversationUpdateHandler
 * until the flow ends or the coroutine is cancelled.
 */
package app.home

import com.calvavo.home.HomeViewModel

class ConversationUpdateCollector(
    private val viewModel: HomeViewModel,
    private val state: HomeViewState
) {

    suspend fun run() {
        viewModel.messageRepository
            .observeConversation(state.onGoingChatRequest?.conversationId.toString())
            .collect(ConversationUpdateHandler(viewModel))
    }

}
