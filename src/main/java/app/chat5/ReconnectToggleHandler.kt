/*
 * Forwards each boolean it receives to the intro fragment's chat request view model as a
 * SetFlagReducer.
 */
package app.chat5

import app.chatrequest.SetFlagReducer
import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment

class ReconnectToggleHandler constructor(
    private val fragment: ChatRequestIntroFragment,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.chatRequestViewModel.reduce(
            SetFlagReducer(p1),
        )
    }
}
