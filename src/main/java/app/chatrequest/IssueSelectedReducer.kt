/*
 * Issues follow the same tap-to-toggle flow as feelings: an analytics event is logged first, then
 * tapping the selected issue again clears it, and any other issue becomes the selection with the
 * old one kept as previous.
 */
package app.chatrequest

import com.calvavo.home.chatrequests.ChatRequestViewModel
import app.profile.model.UserTag
import analytics.logEvent

class IssueSelectedReducer(
    private val viewModel: ChatRequestViewModel,
    private val selectedIssue: UserTag,
) : (ChatRequestViewState) -> ChatRequestViewState {
    override fun invoke(viewState: ChatRequestViewState): ChatRequestViewState {

        val extras = hashMapOf<String, Any?>()
        viewModel.analyticsEvents.analyticsRepository.logEvent(
            eventName = "home__chat_request_issue_selected",
            eventProperties = extras.apply {
                put("current_selected_option", selectedIssue.toString())
                put("previous_selected_option", viewState.selectedIssue.toString())
                // issues must already hold a value here, or the !! throws a NullPointerException
                // before anything is logged.
                put("all_options", viewState.issues.value!!)
                put("api_executed", false)
            }
        )
        // Matching uses the id only, so other fields of the tapped UserTag play no part.
        return if (viewState.selectedIssue?.id == selectedIssue.id) {
            // When user clicks on the same box again, then we can say that he is deselecting
            viewState.copy(selectedIssue = null)
        } else {
            viewState.copy(
                previousSelectedIssue = viewState.selectedIssue,
                selectedIssue = selectedIssue, extras = extras
            )
        }
    }

}
