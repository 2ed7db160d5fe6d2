package app.conversations

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshListBinding
import app.ui.route.Result
import com.calvavo.home.conversations.ConversationListViewModel
import kotlinx.coroutines.launch

/** The user's chats list. */
val RefreshListBinding.recyclerView: RecyclerView get() = listView

/** The user's chats list shows the spinner while its conversations load. */
class ListStateUpdater(private val binding: RefreshListBinding) : (ConversationListViewState) -> Unit {
    override fun invoke(state: ConversationListViewState) {
        binding.setIsRefreshing(state.userConversationDetailsList is Result.Loading)
    }
}

/** Reloads both chat lists from the server (pull to refresh). */
fun ConversationListViewModel.refreshConversations() {
    viewModelScope.launch { RefreshConversationsCoroutine(this@refreshConversations).invokeSuspend() }
}

/** Splits the conversations into the user's and the advisor's, as the view model does. */
fun ConversationListViewModel.partitionRequestsBySender(
    currentUserId: String?,
    response: Result.Success<List<app.chat3.ConversationDetail?>?>
) = ConversationListViewModel.partitionRequestsBySender(this, currentUserId, response)
