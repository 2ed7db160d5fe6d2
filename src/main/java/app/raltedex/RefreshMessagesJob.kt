package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel

/**
 * Refreshing means refetching advisor details for the current conversation.
 */
suspend fun RalteDexViewModel.refreshMessages() {
  repository.fetchAdvisorDetails(conversationId)
}
