/*
 * Updates the chat status for the view model's conversation, using TYPE_MWARRIOR when the state
 * marks the chat as by advisor and TYPE_PEER otherwise.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import app.chat3.ChatType

class UpdateFeedbackForChat(
        private val model: RalteDexViewModel,
        private val ralteDexState: RalteDexViewState
) {
    suspend operator fun invoke() {
        model.chatRepository.updateStatus(
                model.conversationId, if (ralteDexState.isChatByAdvisor) ChatType.TYPE_MWARRIOR else ChatType.TYPE_PEER
        )
    }
}
