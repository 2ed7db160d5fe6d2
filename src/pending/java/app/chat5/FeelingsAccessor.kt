package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the feelings list out of the chat request state.
 */
object FeelingsAccessor {
    fun get(state: ChatRequestViewState) = state.feelings
}
