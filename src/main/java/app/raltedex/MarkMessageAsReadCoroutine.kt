package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.CoroutineScope

internal class MarkMessageAsReadCoroutine(
    private val viewModel: RalteDexViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Deletes the repository message for this view model's conversation id.
        viewModel.chatRepository.deleteMessage(viewModel.conversationId)
    }
}
