/*
 * Reads the status card out of the chat request view state as its processing state.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object ChatProcessingStateAccessor : (ChatRequestViewState) -> app.chatrequest.ChatProcessingViewState {
    override fun invoke(state: ChatRequestViewState): app.chatrequest.ChatProcessingViewState = state.statusCard
}
