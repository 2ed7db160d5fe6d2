package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the draft left in the input when the screen stops, for this conversation.
 */
class SaveLastTypedMessageCoroutine(
    private val viewModel: RalteDexViewModel,
    private val lastTypedMessage: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatRepository.saveMessage(viewModel.conversationId, lastTypedMessage)
    }
}
