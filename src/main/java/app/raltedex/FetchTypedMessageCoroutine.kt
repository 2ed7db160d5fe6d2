/*
 * Fetches the advisor id for the current chat and stores it in state as lastTypedMessage.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel

suspend fun FetchTypedMessageCoroutine(viewModel: RalteDexViewModel) {

    val chatId = viewModel.chatRepository.getAdvisorId(viewModel.chatId)
    viewModel.setState {
        copy(lastTypedMessage = chatId)
    }
}
