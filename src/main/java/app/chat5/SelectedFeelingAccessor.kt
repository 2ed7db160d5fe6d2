/*
 * Reads the selected feeling, null when none is chosen, out of the view state.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object SelectedFeelingAccessor : (ChatRequestViewState) -> app.chatrequest.Feeling? {
    override fun invoke(state: ChatRequestViewState): app.chatrequest.Feeling? = state.selectedFeeling
}
