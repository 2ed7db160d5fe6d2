/*
 * Reacts to a home view state. When the ongoing chat request has status Accepted and a
 * conversation id, it launches MwarriorAcceptanceCoroutine in the view model's scope. An accepted
 * request without a conversation id is cleared instead. Other statuses and a null request are
 * ignored.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.chat.state.SessionStatus
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.launch

class ChatRequestAcceptedHandler(
    val viewModel: HomeViewModel
) : (HomeViewState) -> Unit {
    override fun invoke(state: HomeViewState) {
        state
            .onGoingChatRequest
            ?.let { chatRequestDb ->

                if (chatRequestDb.status == SessionStatus.Accepted) {
                    if (chatRequestDb.conversationId != null) {
                        viewModel.viewModelScope.launch {
                            MwarriorAcceptanceCoroutine(
                                viewModel = viewModel, chatRequestDb = chatRequestDb
                            )()
                        }
                    } else {
                        viewModel.clearChatRequest()
                    }
                }

            }
    }

}
