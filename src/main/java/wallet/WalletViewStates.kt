package wallet

import app.base.MutationInputAdapter
import app.profile.model.UserWallet
import app.ui.route.ErrorResponse
import app.ui.route.Result

/** The wallet screens' first state: nothing loaded, no amount picked. */
fun WalletViewState(remoteConfig: RemoteConfigHolder, mutationInputAdapter: MutationInputAdapter) = WalletViewState(
    profileRemoteConfig = remoteConfig,
    buildInfo = mutationInputAdapter,
    user = null,
    selectedAmountOption = null,
    redeemWalletResource = Result.Initialized(),
    premMinTransactions = null,
    walletsResource = Result.Initialized(),
    premMinTransactionsResource = Result.Initialized(),
    activeSubscriptionResource = Result.Initialized(),
    userCohortData = null,
    subscriptionFor = null
)

/** The wallets-balance API result, as profile__wallets_balance_api_success / _error. */
fun AnalyticsTracker.logWalletsBalance(
    isSuccess: Boolean,
    wallets: List<UserWallet>? = null,
    error: ErrorResponse? = null,
    event: String
) = sendWalletEvent(isSuccess, wallets, error, event)
