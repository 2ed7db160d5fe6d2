@file:JvmName("RefreshLaunchers")

package app.eventstore

import androidx.lifecycle.viewModelScope
import app.conversations.PreferredAdvisorsListCoroutine
import app.raltedex.LoadPreviousMessagesCoroutine
import com.calvavo.home.conversations.ConversationListViewModel
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

/** Pull-to-refresh of the preferred advisors list (RefreshListener kind 23). */
fun launchPreferredAdvisorsList(viewModel: ConversationListViewModel) {
    viewModel.viewModelScope.launch { PreferredAdvisorsListCoroutine(viewModel).invokeSuspend() }
}

/** Pull-to-refresh of the RalteDex chat: loads the earlier messages (RefreshListener default). */
fun launchLoadPreviousMessages(viewModel: RalteDexViewModel) {
    viewModel.viewModelScope.launch { LoadPreviousMessagesCoroutine(viewModel)() }
}
