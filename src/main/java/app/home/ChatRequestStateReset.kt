/*
 * Reducer that returns the chat request fields to their initial values and flips
 * isChatRequestVisible, so the visibility ends up opposite to what it was before.
 */
package app.home

import app.result2.Loading
import app.ui.route.Result

object ChatRequestStateReset : (HomeViewState) -> HomeViewState {

    override fun invoke(p1: HomeViewState): HomeViewState {
        return p1.copy(
            startConversationDetailState = Loading,
            cancelChatRequestState = Loading,
            cancelChatRequestResource = Result.Initialized(),
            onGoingChatRequest = null,
            isChatRequestVisible = p1.isChatRequestVisible.not(),
            advisorForReconnection = null
        )
    }
}
