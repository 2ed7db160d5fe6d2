/*
 * Stops the view model's polling and then refreshes chat requests.
 */
package app.conversations

import com.calvavo.home.conversations.ConversationListFragment

class ConversationListRefreshAction(val fragment: ConversationListFragment): () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.cancelPolling()
        viewModel.refreshChatRequests()
    }

}
