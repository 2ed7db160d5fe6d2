/*
 * A reducer that copies FeedbackViewState with the given conversation detail; null clears it.
 */
package app.raltedex

import app.chat3.ConversationDetail

data class SetConversationDetailsState(val conversationDetails: ConversationDetail?) :
        (FeedbackViewState) -> FeedbackViewState {
    override fun invoke(state: FeedbackViewState): FeedbackViewState {
        return state.copy(conversationDetail = conversationDetails)
    }
}
