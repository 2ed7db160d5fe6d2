/*
 * Copies isRespondToRequestLoading from each state onto the chat request sheet binding's loading
 * field.
 */
package app.conversations

import com.calvavo.home.conversations.ConversationListFragment

class ChatRequestStateObserver(val fragment: ConversationListFragment): (ConversationListState) -> Unit {
    override fun invoke(state: ConversationListState) {
        val isLoading: Boolean = state.isRespondToRequestLoading
        fragment.chatRequestBottomSheet.adminSheetBinding.loading = isLoading

    }

}
