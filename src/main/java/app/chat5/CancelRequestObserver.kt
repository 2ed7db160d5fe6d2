/*
 * Reacts to the result of cancelling a chat request: only a success forwards a cancel event to the
 * finding fragment's view model, and any other result is ignored.
 */
package app.chat5

import app.chatrequest.ChatRequestCancelEvent
import app.ui.route.Result
import com.calvavo.home.chatrequests.steps.ChatRequestFindingMwarriorFragment

class CancelRequestObserver(private val fragment: ChatRequestFindingMwarriorFragment) : (Result<*>) -> Unit {
    override fun invoke(cancelRequestResource: Result<*>) {
        if (cancelRequestResource is Result.Success<*>) {
            fragment.chatRequestViewModel.onEvent(ChatRequestCancelEvent)
        }
    }

}
