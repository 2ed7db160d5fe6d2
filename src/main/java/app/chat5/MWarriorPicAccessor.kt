/*
 * Returns the view state's acceptedAdvisorName as its string value.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object MWarriorPicAccessor : (ChatRequestViewState) -> String? {
    override fun invoke(state: ChatRequestViewState): String? = state.acceptedAdvisorName
}
