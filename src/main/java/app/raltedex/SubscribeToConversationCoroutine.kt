/*
 * Keeps the view state in step with the stored conversation. The repository's conversation flow is
 * wrapped and collected, and each emitted detail, which may be null, becomes a state update. The
 * updater ends the chat through the action dispatcher when the conversation is closed. It also
 * schedules a conversation detail update once a user is in state, and it sets the conversation and
 * the feedback flag.
 */
package app.raltedex

import app.util.collectFlow
import app.util.wrapFlow as prepareFlow
import app.chat3.ConversationDetail
import com.calvavo.raltedex.RalteDexViewModel

class SubscribeToConversationCoroutine(private val viewModel: RalteDexViewModel) {
    suspend operator fun invoke() {
        val flow = prepareFlow(
            viewModel.repository.observeConversation(viewModel.conversationId)
        )
        collectFlow(flow, ConversationFlowCollector(viewModel))
    }

    private class ConversationFlowCollector(private val viewModel: RalteDexViewModel) :
        suspend (ConversationDetail?) -> Unit {
        override suspend fun invoke(value: ConversationDetail?) {
            viewModel.setState(ConversationStateUpdater(value, viewModel))
        }
    }

    class ConversationStateUpdater(
        private val conversation: ConversationDetail?,
        private val viewModel: RalteDexViewModel
    ) : (RalteDexViewState) -> RalteDexViewState {
        override fun invoke(currentState: RalteDexViewState): RalteDexViewState {
            if (conversation?.isClosed == true) {
                // Runs on every emission of a closed conversation, not only on the first one.
                viewModel.actionDispatcher.dispatch { EndChatAction(viewModel)() }
            }
            // Skipped when the conversation is null or no user is loaded yet.
            if (conversation != null && currentState.user != null) {
                viewModel.setState(UpdateConversationDetail(conversation, viewModel))
            }
            // A null conversation clears the conversation.
            return currentState.copy(
                // An ended chat whose feedback is not given yet asks for it (the feedback sheet).
                showFeedbackScreen = conversation?.isClosed == true &&
                    (conversation?.submittedFeedbackType ?: app.chat3.ChatType.TYPE_NONE) == app.chat3.ChatType.TYPE_NONE,
                conversation = conversation
            )
        }
    }
}
