package wallet

import com.calvavo.networkrequesthandler.datasource.model.ResourceV2

/**
 * Selector for the transactions resource, null when the state holds none.
 */
class PremMinTransactionsGetter : (WalletViewState) -> ResourceV2<*>? {
    override fun invoke(state: WalletViewState): ResourceV2<*>? =
        state.premMinTransactionsResource
}
