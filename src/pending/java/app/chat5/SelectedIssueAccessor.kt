package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the currently selected issue out of the chat request state.
 */
object SelectedIssueAccessor {
    fun get(state: ChatRequestViewState) = state.selectedIssue
}
