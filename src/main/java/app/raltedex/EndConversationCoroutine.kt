/*
 * Feeds the refreshConversation flow for the given conversation into collectWithState, with
 * EndConversationCollector as the reducer.
 */
package app.raltedex

import app.chat3.ConversationDetail
import com.calvavo.raltedex.RalteDexViewModel

suspend fun RalteDexViewModel.endConversation(conversationDetail: ConversationDetail) {
    collectWithState(
        flow = chatRepository.refreshConversation(conversationDetail),
        reducer = EndConversationCollector(this),
    )
}
