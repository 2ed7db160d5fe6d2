/*
 * Pushes each chat request state into the binding, along with that state's guideline premium
 * state.
 */
package app.chat5

import app.binding.CriteriaBindingBase
import app.chatrequest.ChatRequestViewState

class ChatRequestStateBinder constructor(
    private val binder: CriteriaBindingBase,
) : (ChatRequestViewState) -> Unit {
    override fun invoke(state: ChatRequestViewState) {
        binder.setChatRequest(state)
        binder.setPremiumState(state.guideline.premiumState)
    }
}
