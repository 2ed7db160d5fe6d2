/*
 * Resets the order request to Initialized and drops any pending extension-payment order, keeping
 * the rest of the state.
 */
package app.raltedex

import app.ui.route.Result

object ClearDialogStateReducer : (RalteDexState) -> RalteDexState {
    override fun invoke(state: RalteDexState): RalteDexState =
        state.copy(
            createOrderResource = Result.Initialized(),
            orderCreatedForExtensionPayment = null
        )
}
