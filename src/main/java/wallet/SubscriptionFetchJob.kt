/*
 * Fetches active subscriptions for premium users and folds each result into the wallet view state.
 * run does nothing unless the stored cohort type maps to a premium channel. Otherwise it collects
 * the repository flow with SubscriptionResultHandler, which logs an analytics event and stores the
 * result.
 */
package wallet
import app.profile.model.Channel2
import payment.ActiveSubscriptionItem

import app.ui.route.Result
import com.calvavo.profile.WalletViewModel

class SubscriptionFetchJob(private val viewModel: WalletViewModel, private val subscription: WalletViewState) {
  suspend fun run() {
    with(viewModel) {
      val user = subscription.userCohortData
      if (Channel2.isPremium(Channel2.fromValue(user?.cohortType))) {
        val subscriptionFor = subscription.subscriptionFor
        val flow = remoteRepository.getActiveSubscriptions(subscriptionFor)
        flow.collectWithState(SubscriptionResultHandler(viewModel))
      }
    }
  }

  class SubscriptionResultHandler(val viewModel: WalletViewModel) : (WalletViewState, Result<List<ActiveSubscriptionItem>?>) -> WalletViewState {
    override fun invoke(upstream: WalletViewState, k: Result<List<ActiveSubscriptionItem>?>): WalletViewState {
      // Success logs success with its data, Failure logs the error, and other states log
      // nothing.
      when (k) {
        is Result.Success -> viewModel.analyticsLogger.sendSubscriptionEvent(true, k.data as List<ActiveSubscriptionItem>?, eventName = "user_active_subscription_api_success")
        is Result.Failure -> viewModel.analyticsLogger.sendSubscriptionEvent(false, error = k.errorResponse, eventName = "user_active_subscription_api_error")
        else -> {}
      }
      // Every result, including those that log nothing, replaces activeSubscriptionResource in a
      // copy of the incoming state.
      return upstream.copy(activeSubscriptionResource = k)
    }
  }
}
