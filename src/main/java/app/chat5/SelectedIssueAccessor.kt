/*
 * Reads the selected issue, null when none is chosen, out of the view state.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object SelectedIssueAccessor : (ChatRequestViewState) -> app.profile.model.UserTag? {
    override fun invoke(state: ChatRequestViewState): app.profile.model.UserTag? = state.selectedIssue
}
