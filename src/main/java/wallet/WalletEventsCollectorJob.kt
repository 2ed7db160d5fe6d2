/*
 * For each start event from the fragment, refreshes the wallet view state and loads transactions
 * when the user's cohort is premium. run suspends for as long as it collects.
 */
package wallet
import app.profile.model.Channel2

import com.calvavo.profile.WalletTransactionsFragment
import kotlinx.coroutines.flow.FlowCollector

class WalletEventsCollectorJob(private val fragment: WalletTransactionsFragment) {
  suspend fun run() { fragment.appEventsHandler.startEvents.collect(WalletAppEventCollector(fragment)) }

  class WalletAppEventCollector(private val fragment: WalletTransactionsFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      with(fragment) {
        // The state is read before updateViewState, so the premium check uses the state as it was
        // before the refresh.
        val state = viewModel.viewState
        viewModel.updateViewState()
        val wallet = state.userCohortData
        if (Channel2.isPremium(Channel2.fromValue(wallet?.cohortType))) {
          viewModel.loadTransactions()
        }
      }
    }
  }
}
