/*
 * Folds each chat request emission into the home state, and starts a refresh of that request and,
 * once it is accepted, observation of its conversation.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.mapping.UserMapping as ModelMapper
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.launch

class ChatRequestStateReducer(private val viewModel: HomeViewModel) :
        Function2<HomeViewState, ChatRequest?, HomeViewState> {

    override fun invoke(state: HomeViewState, chatRequest: ChatRequest?): HomeViewState {
        if (chatRequest != null) {
            val requestId = chatRequest.requestId
            viewModel.viewModelScope.launch {
                // Launched, so the reducer returns without waiting for the refresh.
                OngoingChatRequestRefresher(viewModel, requestId)()
            }

            if (chatRequest.status == SessionStatus.Accepted) {
                viewModel.withState(ChatRequestStateHandler(viewModel))
            }
        }

        // A null request resets the type to FREE and the reconnection advisor to null.
        val chatRequestType = chatRequest?.chatRequestType ?: ChatRequestType.FREE
        // The advisor is mapped to the database model stored for reconnection.
        val advisorBase = chatRequest?.advisor?.let { ModelMapper.toDbModel(it) }
        return state.copy(
                onGoingChatRequest = chatRequest,
                advisorForReconnection = advisorBase,
                chatRequestType = chatRequestType
        )
    }

}
