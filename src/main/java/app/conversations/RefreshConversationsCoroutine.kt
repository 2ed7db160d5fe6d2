/*
 * Refetches conversations and, only on Success, splits them by the current user's id into user and
 * advisor lists, dropping nulls before writing both to state.
 */
package app.conversations

import app.user2.UserDataSource
import com.calvavo.home.conversations.withoutNulls
import com.calvavo.home.conversations.ConversationListViewModel
import app.ui.route.Result as ResourceV2

class RefreshConversationsCoroutine(private val model: ConversationListViewModel) {
    suspend fun invokeSuspend() {
        val userDataSource = model.homeRepository as UserDataSource
        val user = userDataSource.userProvider
            .getUser()
        val conversations = model.conversationRepository.fetchConversations()
        // Any other result leaves both lists in state unchanged.
        if (conversations is ResourceV2.Success) {
            // The user can be null, in which case a null id is passed to the partition.
            val filteredPair = model.partitionRequestsBySender(
                user?.userId,
                conversations
            )
            model.setState {
                copy(
                    userConversationDetailsList = filteredPair.first.withoutNulls(),
                    advisorConversationDetailsList = filteredPair.second.withoutNulls()
                )
            }
        }
    }
}
