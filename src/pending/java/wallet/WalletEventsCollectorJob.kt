package wallet

import com.calvavo.profile.WalletTransactionsFragment
import kotlinx.coroutines.flow.FlowCollector

class WalletEventsCollectorJob(private val fragment: WalletTransactionsFragment) {
  suspend fun run() { fragment.appEventsHandler.startEvents.collect(WalletAppEventCollector(fragment)) }

  class WalletAppEventCollector(private val fragment: WalletTransactionsFragment) : FlowCollector<Boolean> {
    /**
     * Runs for every emitted value, true or false; the value itself is not read.
     */
    override suspend fun emit(value: Boolean) {
      with(fragment) {
        val state = viewModel.viewState
        viewModel.updateViewState()
        val wallet = state.jmCashWallet
        // Only premium cohorts reload transactions; a null wallet passes a null cohort type to
        // fromValue.
        if (UserCohortData.isPremium(UserCohortData.fromValue(wallet?.cohortType))) {
          viewModel.loadTransactions()
        }
      }
    }
  }
}
