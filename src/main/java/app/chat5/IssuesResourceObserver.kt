/*
 * Moves the chat request flow to its next step based on the request result. Success leads to the
 * finding step, failure to the limit step, and any other result leaves the step unchanged.
 */
package app.chat5

import app.ui.route.Result
import com.calvavo.home.chatrequests.ChatRequestViewModel
import com.calvavo.home.chatrequests.steps.ChatRequestIssuesFragment
import app.chatrequest.ChatRequestViewState

class IssuesResourceObserver(private val fragment: ChatRequestIssuesFragment) : (Result<*>) -> Unit {
    override fun invoke(chatRequestResource: Result<*>) {
        if (chatRequestResource is Result.Success<*>) {
            fragment.chatRequestViewModel.moveToStep(ChatRequestViewState.ChatRequestStep.FINDING_MWARRIOR)
        } else if (chatRequestResource is Result.Failure) {
            fragment.chatRequestViewModel.moveToStep(ChatRequestViewState.ChatRequestStep.LIMIT)
        }
    }

}
