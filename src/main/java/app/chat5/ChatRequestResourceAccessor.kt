/*
 * Reads the current chat request result from the view state's chatRequestResourceV2 field.
 */
package app.chat5

import app.chatrequest.ChatRequestViewState

object ChatRequestResourceAccessor : (ChatRequestViewState) -> app.ui.route.Result<app.chat3.ChatRequest?> {
    override fun invoke(state: ChatRequestViewState): app.ui.route.Result<app.chat3.ChatRequest?> = state.chatRequestResourceV2
}
