package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the chat processing view state out of the state.
 */
object ChatProcessingStateAccessor {
    fun get(state: ChatRequestViewState) = state.chatProcessingViewState
}
