package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the issues outcome out of the chat request state.
 */
object IssuesAccessor {
    fun get(state: ChatRequestViewState) = state.issues
}
