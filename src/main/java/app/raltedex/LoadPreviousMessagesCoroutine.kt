/*
 * Loads older messages for the view model's conversation and records the result in state. The
 * fetch runs through the view model's execute, and the reducer copies the returned Outcome into
 * fetchMessageHistoryResult.
 */
package app.raltedex

import app.result2.Outcome
import com.calvavo.raltedex.RalteDexViewModel

class LoadPreviousMessagesCoroutine(private val viewModel: RalteDexViewModel) {
    suspend operator fun invoke() {
        val fetchPreviousMessages = FetchPreviousMessagesCoroutine(viewModel)
        viewModel.execute(fetchPreviousMessages, PreviousMessagesResultReducer)
    }

    private class FetchPreviousMessagesCoroutine(private val viewModel: RalteDexViewModel) : suspend () -> Outcome<Unit> {
        override suspend fun invoke(): Outcome<Unit> {
            // The conversation id is read when the fetch runs, not when this object is built.
            return viewModel.loadPreviousMessages(viewModel.conversationId)
        }
    }

    private object PreviousMessagesResultReducer : (RalteDexViewState, Outcome<Unit>) -> RalteDexViewState {
        override fun invoke(currentState: RalteDexViewState, outcome: Outcome<Unit>): RalteDexViewState {
            return currentState.copy(
                fetchMessageHistoryResult = outcome
            )
        }
    }

}
