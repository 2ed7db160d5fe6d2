/*
 * Sends the chat request back to the intro step only when the received type is RECONNECT; null or
 * any other type does nothing.
 */
package app.chat5

import app.chat3.ChatRequestType
import app.chatrequest.ChatRequestViewState.ChatRequestStep
import com.calvavo.home.chatrequests.steps.ChatRequestErrorFragment

class ReconnectIntroHandler constructor(
    private val fragment: ChatRequestErrorFragment,
) : (ChatRequestType?) -> Unit {
    override fun invoke(p1: ChatRequestType?) {
        if (p1 == ChatRequestType.RECONNECT) {
            fragment.chatRequestViewModel.moveToStep(ChatRequestStep.INTRO)
        }
    }
}
