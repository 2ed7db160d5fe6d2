package app.chat5

import app.chatrequest.ChatRequestViewState

/**
 * Pulls only the mWarriorPic value out of the state.
 */
object MWarriorPicAccessor {
    fun get(state: ChatRequestViewState) = state.mWarriorPic
}
