/*
 * A reducer that resets the extend-chat and advisor-availability resources to Initialized and
 * keeps every other state field unchanged.
 */
package app.raltedex

import app.ui.route.Result

object ResetStateAction : (RalteDexState) -> RalteDexState {
    override fun invoke(state: RalteDexState): RalteDexState {
        return state.copy(
            extendChatResource = Result.Initialized(),
            advisorAvailabilityResource = Result.Initialized()
        )
    }
}
