package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.CoroutineScope

internal class MarkMessageAsReadCoroutine(
    private val viewModel: RalteDexViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Marks this view model's conversation read (the repository's deleteMessage does that).
        viewModel.chatRepository.deleteMessage(viewModel.conversationId)
    }
}
