/*
 * Reducer that returns cancelChatRequestState to Loading and its resource to a fresh Initialized
 * result, and hides the chat request.
 */
package app.home

import app.result2.Loading
import app.ui.route.Result

object ResetRalteDexStateReducer : (HomeViewState) -> HomeViewState {
    override fun invoke(state: HomeViewState): HomeViewState {
        return state.copy(
            cancelChatRequestState = Loading,
            cancelChatRequestResource = Result.Initialized(),
            isChatRequestVisible = false
        )
    }

}
