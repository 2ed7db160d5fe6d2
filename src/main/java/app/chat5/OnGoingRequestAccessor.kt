/*
 * Reads the ongoing chat request, which may be null, out of the view state.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object OnGoingRequestAccessor : (ChatRequestViewState) -> app.chat3.ChatRequest? {
    override fun invoke(state: ChatRequestViewState): app.chat3.ChatRequest? = state.onGoingChatRequest
}
