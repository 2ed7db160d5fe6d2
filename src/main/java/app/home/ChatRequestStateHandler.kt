/*
 * Reacts to a home state holding a chat request: a request with no conversation id is cleared and
 * logged as stuck, otherwise its conversation is observed in the view model's scope.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.calvavo.home.HomeViewModel
import analytics.logEvent
import kotlinx.coroutines.launch

class ChatRequestStateHandler(private val viewModel: HomeViewModel) :
        Function1<HomeViewState, Unit> {

    override fun invoke(s: HomeViewState) {
        // A null request and a blank id both count as stuck.
        if (s.onGoingChatRequest?.conversationId.isNullOrBlank()) {
            viewModel.clearChatRequest()
            viewModel.analytics.buildChatRequestParams(s.onGoingChatRequest).also {
                viewModel.analytics.analyticsRepository.logEvent(
                        "home__chat_request_popup_stuck", HashMap(it))
            }
        } else {
            viewModel.viewModelScope.launch {
                ConversationUpdateCollector(viewModel, s).run()
            }
        }
    }
}
