package app.home

import app.chat3.ChatRequest
import app.ui.route.Result
import com.calvavo.home.HomeViewModel

/**
 * A peer accepted the request: its conversation is loaded, and the home screen opens it (with
 * the first two messages) once the result is in the state.
 */
class MwarriorAcceptanceCoroutine(
    private val viewModel: HomeViewModel,
    private val chatRequestDb: ChatRequest
) {
    suspend operator fun invoke() {
        val conversationId = chatRequestDb.conversationId ?: return
        viewModel.setState { copy(conversationDetailsResource = Result.Loading()) }
        val result = viewModel.messageRepository.getSession(conversationId)
        viewModel.setState { copy(conversationDetailsResource = result) }
    }
}
