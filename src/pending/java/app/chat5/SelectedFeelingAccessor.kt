package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the currently selected feeling out of the chat request state.
 */
object SelectedFeelingAccessor {
    fun get(state: ChatRequestViewState) = state.selectedFeeling
}
