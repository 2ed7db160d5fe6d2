/*
 * Moves the chat request back to the intro step when a non-null user's quotaState equals 1. A null
 * user or any other value does nothing.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState.ChatRequestStep
import app.profile.model.User2
import com.calvavo.home.chatrequests.steps.ChatRequestErrorFragment

class ErrorRetryHandler constructor(
    private val fragment: ChatRequestErrorFragment,
) : (User2?) -> Unit {
    override fun invoke(user: User2?) {
        user?.let {
            if (it.quotaState == 1) {
                fragment.chatRequestViewModel.moveToStep(ChatRequestStep.INTRO, null)
            }
        }
    }
}
