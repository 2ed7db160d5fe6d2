/*
 * Reducer that records the given user as advisorForReconnection and sets chatRequestType to
 * RECONNECT, keeping every other field.
 */
package app.home

import app.chat3.ChatRequestType
import app.user.BaseUser

class ReconnectStateReducer(private val chatRequest: BaseUser) :
    (HomeViewState) -> HomeViewState {
    override fun invoke(state: HomeViewState): HomeViewState = state.copy(
        advisorForReconnection = chatRequest,
        chatRequestType = ChatRequestType.RECONNECT
    )
}
