/*
 * Sends an advisor's accept or reject of a chat request through the repository, and folds each
 * emitted result into the view state through collectWithState. On success, it reloads chat
 * requests, logs an analytics event, stops polling and refreshes. When the answer carries a
 * conversation id, it also starts a chat session with a templated first message. Failures are only
 * logged, and the reducer then stores the result and updates the accepted flag.
 */
package app.conversations

import androidx.lifecycle.viewModelScope
import app.ui.route.Result
import com.calvavo.home.conversations.ConversationListViewModel
import kotlinx.coroutines.launch
import com.calvavo.home.conversations.remoteConfig

private suspend fun ConversationListViewModel.respondToRequest(
    requestId : String,
    accept : Boolean
) {

    val flow = chatRequestsRepository.respondToRequest( requestId, accept )

    // The lambda runs for each emitted result and returns the next state as a copy of the current
    // one.
    collectWithState( flow ) { result ->

        val isSuccess = result is Result.Success

        if( isSuccess ) {
            loadChatRequests()

            ( result as? Result.Success )?.data?.let{ chatRequest ->

                // an accepted request opens a conversation that gets a first message
                chatRequest.conversationId?.let { conversationId ->
                    val advisorName = chatRequest.user.username

                    // Launched separately so that the reducer returns without waiting on the
                    // repository; the job is tied to the view model's scope.
                    viewModelScope.launch {

                        val connectionId = conversationRepository.getConversation(conversationId)?.connectionId
                        // The placeholder %1 is replaced with the lowercased username, so "Sam"
                        // becomes "sam", and a null name becomes an empty string.
                        val firstChatFromMentalWarrior =
                            homeRemoteConfig.remoteConfig.getString("peer_chat__first_message_from_mwarrior")
                                .replace("%1", advisorName?.lowercase() ?: "")
                        conversationRepository.createChatSession(
                            conversationId = conversationId,
                            connectionId = connectionId,
                            firstMessage = firstChatFromMentalWarrior)
                    }
                }
            }


            val chatRequest = ( result as? Result.Success )?.data
            val advisorName = chatRequest?.advisor?.username
            val    requestId = chatRequest?.requestId
            val      matched = chatRequest?.match?.score

            analyticsLogger.trackChatRequestEvent(
                isSuccess = true,
                eventName = "peer_chat__accept_api_success",
                chatRequestId = requestId,
                name = advisorName,
                matchScore = matched
            )
            // Polling is cancelled before the refresh.
            cancelPolling()
            refreshChatRequests()
        } else ( result as? Result.Failure )?.let{

            analyticsLogger.trackChatRequestEvent(
                isSuccess = false,
                eventName = "peer_chat__accept_api_error",
                errorResponse = it.errorResponse
            )
        }

        // On success the accepted flag takes the answer that was sent; other results leave it
        // unchanged.
        copy(
            respondToRequestState = result.withoutNull(),
            isChatRequestAccepted = if( isSuccess ) accept else isChatRequestAccepted,
        )
    }
}

/** Sends the advisor's accept or reject of a chat request, and folds the answer into the tab. */
suspend fun ConversationListViewModel.respondToChatRequest(requestId: String, accept: Boolean) =
    respondToRequest(requestId, accept)
