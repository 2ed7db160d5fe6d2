/*
 * Reads the cancel-chat-request result out of the home view state.
 */
package app.chat5

import app.home.HomeViewState

object CancelResourceAccessor : (HomeViewState) -> app.ui.route.Result<String?> {
    override fun invoke(state: HomeViewState): app.ui.route.Result<String?> = state.cancelChatRequestResource
}
