/*
 * Reports whether the chat request was accepted, taken from the view state.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object ProcessingSuccessAccessor : (ChatRequestViewState) -> Boolean {
    override fun invoke(state: ChatRequestViewState): Boolean = state.isAccepted
}
