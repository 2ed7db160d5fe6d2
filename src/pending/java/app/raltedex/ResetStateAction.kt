package app.raltedex

import app.ui.route.Result

/**
 * Puts both one-shot results back to Initialized so they are not handled again.
 */
object ResetStateAction : (RalteDexState) -> RalteDexState {
    override fun invoke(state: RalteDexState): RalteDexState {
        return state.copy(
            quitInChatView = Result.Initialized(),
            isProcessWhichChatEnded = Result.Initialized()
        )
    }
}
