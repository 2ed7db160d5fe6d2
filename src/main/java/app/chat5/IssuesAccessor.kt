/*
 * Reads the issues outcome out of the chat request view state.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object IssuesAccessor : (ChatRequestViewState) -> app.result2.Outcome<List<app.profile.model.UserTag?>> {
    override fun invoke(state: ChatRequestViewState): app.result2.Outcome<List<app.profile.model.UserTag?>> = state.issues
}
