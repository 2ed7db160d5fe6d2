/*
 * Calls the chat cancel API for the ongoing request. It logs a success or error analytics event
 * and stores each emitted result in the view state.
 */
package app.home

import app.ui.route.Result
import com.calvavo.home.HomeViewModel

suspend fun HomeViewModel.cancelRequestCoroutine(viewState: HomeViewState) {
    // The !! throws if no request is ongoing. CancelRequestHandler checks for one before launching
    // this.
    collectWithState(chatRepository.cancelApi(viewState.onGoingChatRequest!!.requestId)) {
        if (it is Result.Success) {
            analytics.trackChatRequestEvent(
                true,
                eventName = "peer_chat__cancel_api_success",
                chatRequestId = it.data as String?
            )
            // On success, the visibility flag from the state snapshot is passed to
            // setChatRequestOpened.
            setChatRequestOpened(viewState.isChatRequestVisible)
        } else if (it is Result.Failure) {
            analytics.trackChatRequestEvent(
                false,
                eventName = "peer_chat__cancel_api_error",
                errorResponse = it.errorResponse
            )
        }
        copy(cancelChatRequestResource = it)
    }
}
