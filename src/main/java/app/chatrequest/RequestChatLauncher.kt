/*
 * Sends the chat request to the repository from the view model's scope and folds each result into
 * the view state, logging success or failure analytics along the way.
 */
package app.chatrequest

import androidx.lifecycle.viewModelScope
import com.calvavo.home.chatrequests.ChatRequestViewModel
import kotlinx.coroutines.launch
import app.ui.route.Result

class RequestChatLauncher(private val viewModel: ChatRequestViewModel) : (ChatRequestViewState) -> Unit {
    override fun invoke(viewState: ChatRequestViewState) {
        viewModel.viewModelScope.launch {
            val selectedFeeling = viewState.selectedFeeling
            // Without a selected issue nothing is sent; a feeling is optional and is passed as its
            // label or as null.
            val selectedIssue = viewState.selectedIssue ?: return@launch
            val eventNamePrefix = "home__chat_request_created"
            // The reconnection fields chatRequestType and advisorForReconnection are the ones
            // SetContactInfoReducer writes.
            viewModel.collectWithState(
                viewModel.chatRequestRepository.initChatRequestV2(
                    selectedFeeling = selectedFeeling?.label(),
                    selectedIssue = selectedIssue,
                    isRequestForPaidChatAgain = viewState.isPaidChat,
                    isReConnectionRequest = viewState.chatRequestType,
                    requestedAdvisorId = viewState.advisorForReconnection?.objectId
                )
            ) { result -> val state = this
                // Only Success and Failure are tracked, as home__chat_request_created_api_success
                // or _api_error; any other result is stored without an event.
                if (result is Result.Success) {
                    viewModel.analyticsEvents.trackChatRequestEvent(
                        true,
                        eventName = "${eventNamePrefix}_api_success",
                        chatRequestId = result.data?.requestId,
                        chatRequestType = result.data?.chatRequestType
                    )
                } else if (result is Result.Failure) {
                    viewModel.analyticsEvents.trackChatRequestEvent(
                        false,
                        eventName = "${eventNamePrefix}_api_error",
                        errorResponse = result.errorResponse
                    )
                }

                // The result is always stored; onGoingChatRequest takes the data on success and
                // becomes null otherwise, which OnRequestEndedCheck treats as a reason to reset.
                return@collectWithState state.copy(
                    chatRequestResourceV2 = result,
                    onGoingChatRequest = (result as? Result.Success)?.data
                )
            }
        }
    }

}
