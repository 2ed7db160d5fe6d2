package app.chat5

import app.home.HomeViewState

/**
 * Pulls only the cancel request resource out of the home state.
 */
object CancelResourceAccessor {
    fun get(state: HomeViewState) = state.cancelChatRequestResource
}
