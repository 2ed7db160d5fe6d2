package app.conversations

import androidx.lifecycle.viewModelScope
import com.calvavo.home.conversations.ConversationListFragment
import kotlinx.coroutines.launch

/**
 * function that takes a chat request id and a boolean value to be responded with, sends the response
 * to the request and logs it
 */
class ConversationStateChangeHandler(val fragment: ConversationListFragment) : (String, Boolean) -> Unit {
    override fun invoke(id: String, respondValue: Boolean) {
        val viewModel = fragment.viewModel
        // Sent in viewModelScope, so the call is tied to the view model rather than the fragment
        // view.
        viewModel.viewModelScope.launch { viewModel.respondToChatRequest(id, respondValue) }
        // Logged at once, without waiting for the response call to finish.
        fragment.homeAnalyticsLogger.logChatRequestResponse(id, respondValue, true)
    }


}
