/*
 * Reads the list of feelings out of the chat request view state.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object FeelingsAccessor : (ChatRequestViewState) -> List<app.chatrequest.Feeling?> {
    override fun invoke(state: ChatRequestViewState): List<app.chatrequest.Feeling?> = state.feelings
}
