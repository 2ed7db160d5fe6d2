package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel

/**
 * Refreshing means fetching the current conversation's history from the chat server into the store.
 */
suspend fun RalteDexViewModel.refreshMessages() {
  repository.fetchAdvisorDetails(conversationId)
}
