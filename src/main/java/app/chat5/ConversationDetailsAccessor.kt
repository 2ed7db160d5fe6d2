/*
 * Reads the conversation details result out of the home view state.
 */
package app.chat5

import app.home.HomeViewState

object ConversationDetailsAccessor : (HomeViewState) -> app.ui.route.Result<app.chat3.ConversationDetail> {
    override fun invoke(state: HomeViewState): app.ui.route.Result<app.chat3.ConversationDetail> = state.conversationDetailsResource
}
