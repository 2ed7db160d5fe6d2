package app.home

import com.calvavo.home.HomeViewModel

/**
 * A free request opens the sheet. An ongoing request is first refreshed from the server, so the
 * sheet shows its latest status.
 */
suspend fun HomeViewModel.requestChat() {
    currentState().onGoingChatRequest?.let { chatRepository.updateChatRequestFromServer(it.requestId) }
    setState { copy(isChatRequestVisible = true) }
}
