/*
 * Feeds ongoing chat requests from the chat repository into the home state through
 * ChatRequestStateReducer, with consecutive duplicates dropped.
 */
package app.home

import chatrequest.ChatRequestDataSource
import app.flow.adaptFlow
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class HomeChatRequestCollector(private val viewModel: HomeViewModel) {

    suspend fun run() {
        // The cast throws ClassCastException if the repository is not a ChatRequestDataSource.
        val repository = viewModel.chatRepository as ChatRequestDataSource

        viewModel.collectWithState(
                adaptFlow(repository.ongoingChatRequest().distinctUntilChanged()),
                ChatRequestStateReducer(viewModel)
        )
    }

}
