/*
 * Selector that reads premMinTransactionsResource from a WalletViewState.
 */
package wallet

import app.ui.route.Result as ResourceV2

class PremMinTransactionsGetter : (WalletViewState) -> ResourceV2<*> {
    override fun invoke(state: WalletViewState): ResourceV2<*> =
        state.premMinTransactionsResource
}
