package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the processing success flag out of the state.
 */
object ProcessingSuccessAccessor {
    fun get(state: ChatRequestViewState) = state.isChatRequestProcessingSuccess
}
