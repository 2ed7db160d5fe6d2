package app.chat5

import app.home.HomeViewState

/**
 * Pulls only the conversation details resource out of the home state.
 */
object ConversationDetailsAccessor {
    fun get(state: HomeViewState) = state.conversationDetailsResource
}
