/*
 * Holds a view model, a conversation and a message category; when invoked, it passes the last two
 * to the view model's message repository and returns whatever sendMessage returns.
 */
package app.home

import app.chat3.ConversationDetail
import app.chat3.SystemMessageCategory
import com.calvavo.home.HomeViewModel

class SendSystemMessageCoroutine(
    private val viewModel: HomeViewModel,
    private val event: ConversationDetail,
    private val request: SystemMessageCategory,
) {
    suspend operator fun invoke() = viewModel.messageRepository.sendMessage(event, request)
}
