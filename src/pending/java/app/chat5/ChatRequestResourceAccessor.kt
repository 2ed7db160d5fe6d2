package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the chat request resource out of the state.
 */
object ChatRequestResourceAccessor {
    fun get(state: ChatRequestViewState) = state.chatRequestResourceV2
}
