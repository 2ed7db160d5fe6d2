package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the ongoing chat request out of the state.
 */
object OnGoingRequestAccessor {
    fun get(state: ChatRequestViewState) = state.onGoingChatRequest
}
