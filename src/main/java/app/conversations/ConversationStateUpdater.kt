/*
 * Maps a conversation list state onto the notifications layout: refreshing while the advisor list
 * is Loading, with the empty and loading states set from two state flags.
 */
package app.conversations

import app.binding.NotificationsLayoutBinding
import app.ui.route.Result as ResourceV2

class ConversationStateUpdater(private val controller: NotificationsLayoutBinding) :
    (ConversationListViewState) -> Unit {
    override fun invoke(state: ConversationListViewState) {
        controller.setRefreshing(state.advisorConversationDetailsList is ResourceV2.Loading)
        controller.setEmptyState(state.hasOnlyClosedAdvisorConversations)
        controller.setLoadingState(state.hasOpenAdvisorConversation)
    }
}
