/*
 * Callable bound to one conversation. It launches sentMessagesCountCoroutine in the view model's
 * scope with the state it is given, so that coroutine can clear the chat request.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.chat3.ConversationDetail
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.launch

class ConversationFetcher(
    private val viewModel: HomeViewModel,
    val connection: ConversationDetail?
) :
    (HomeViewState) -> Unit {
    override fun invoke(p1: HomeViewState) {
        viewModel.viewModelScope.launch {
            viewModel.sentMessagesCountCoroutine(connection, p1)
        }
    }

}
