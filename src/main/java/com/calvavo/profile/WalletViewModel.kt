package com.calvavo.profile

import wallet.logWalletsBalance
import androidx.lifecycle.viewModelScope
import app.base.MutationInputAdapter
import app.profile.model.DeviceIdSource
import app.ui.route.Result
import app.user2.UserDataSource
import app.user2.walletsCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import payment.WalletRemote
import wallet.AnalyticsTracker
import wallet.CohortSubscriptionsFetcher
import wallet.RemoteConfigHolder
import wallet.TransactionsFetcher
import wallet.WalletViewState
import app.profile.model.UserWallet
import app.ui.route.ErrorResponse
import com.calvavo.core.state.BaseStateViewModel

/**
 * Each fragment using viewModels gets its own instance.
 */
@HiltViewModel
class WalletViewModel
@Inject
constructor(
    private val balanceRepository: DeviceIdSource,
    private val walletRemote: WalletRemote,
    profileRemoteConfig: RemoteConfigHolder,
    val analyticsLogger: AnalyticsTracker,
    buildInfo: MutationInputAdapter,
) : BaseStateViewModel<WalletViewState>(
    WalletViewState(remoteConfig = profileRemoteConfig, mutationInputAdapter = buildInfo)
) {
    init {
        // Subscriptions and balance start loading as soon as the view model is created.
        viewModelScope.launch(block = CohortSubscriptionsFetcher(this, null))
        loadWalletsBalance()
    }

    fun loadWalletsBalance() {
        viewModelScope.launch {
            // The injected DeviceIdSource must also be a UserDataSource, or the coroutine fails
            // with ClassCastException.
            val source = (balanceRepository as UserDataSource)
            // Success and Error are logged before being stored. Any other Result is stored without
            // logging.
            flow<Result<List<UserWallet>?>> { walletsCoroutine(source) }.collectWithState {
                if (it is Result.Success) {
                    analyticsLogger.logWalletsBalance(true, it.data,
                        event = "profile__wallets_balance_api_success")
                } else if (it is Result.Failure) {
                    analyticsLogger.logWalletsBalance(false, error = it.errorResponse,
                        event = "profile__wallets_balance_api_error")
                }
                copy(walletsResource = it)
            }
        }
    }

    fun loadTransactions(
        pageSize: Int = 20,
        page: Int,
        cacheKey: String? = null) {
        // Each call launches a separate fetch, and repeated calls are not merged.
        viewModelScope.launch(block = TransactionsFetcher(this, pageSize, page, cacheKey, null))
    }
   fun trackWalletBalance(
        success: Boolean,
        wallet: UserWallet? = null,
        error: ErrorResponse? = null,
        event: String,
    ) {
        val attributes = HashMap<String, Any>()
        // With a null wallet, each value becomes the string "null". For example, wallet_balance is
        // recorded as "null" rather than left out.
        val params =
            hashMapOf<String, String>().apply {
                put("wallet_balance", wallet?.balance.toString())
                put("wallet_type", wallet?.currencyType?.value.toString())
                put("wallet_price_per_min", wallet?.pricePerMinute.toString())
                put("wallet_min_extension_mins", wallet?.minExtensionMinsRequired.toString())
                put("wallet_min_reconnect_mins", wallet?.minReconnectMinutesRequired.toString())
            }
        attributes.putAll(params)
        // Error params are merged last, so they replace wallet params that share a key.
        if (!success) {
            attributes.putAll(analyticsLogger.buildErrorParams(error))
        }
        analyticsLogger.analytics.logEvent(event, attributes)
    }
    fun logWalletAction(ctaId: String?, sourceScreen: String, ctaTitle: String?) {
        // A null ctaId is sent as an empty string.
        analyticsLogger.logCtaClicked(true, ctaId?:"", sourceScreen, ctaTitle,false)
    }

    /** The user repository behind [DeviceIdSource] (bound to UserDataSource). */
    val userDataSource: UserDataSource
        get() = balanceRepository as UserDataSource

    /** Where the active subscriptions come from. */
    val remoteRepository: WalletRemote
        get() = walletRemote

    /** The current state. */
    val viewState: WalletViewState
        get() = currentState()

    /** Collects [this] flow, each value reduced into the state. */
    @JvmName("collectFlowWithState")
    suspend fun <T> kotlinx.coroutines.flow.Flow<T>.collectWithState(reducer: WalletViewState.(T) -> WalletViewState) =
        collectWithState(this, reducer)

    /** Reloads the wallets when the app comes back; their transactions follow. */
    fun updateViewState() = loadWalletsBalance()

    /** The first page of the premium-minutes wallet's transactions. */
    fun loadTransactions() {
        // Before the balance has loaded there is no wallet yet: its arrival asks for the first page.
        loadTransactions(offset = 0, wallet = currentState().premMinsWallet?.id ?: return)
    }

    /** The wallet whose first page was asked for; the list appends pages, so that page is fetched once. */
    private var firstPageWallet: String? = null
    private var firstPageAsked = false

    /**
     * A page of [wallet]'s transactions from [offset]. The first page of a wallet is fetched once
     * per screen (the balance reloads on every start and would append it again); later pages come
     * from scrolling.
     */
    fun loadTransactions(offset: Int, wallet: String?) {
        if (offset == 0) {
            if (firstPageAsked && firstPageWallet == wallet) return
            firstPageAsked = true
            firstPageWallet = wallet
        }
        loadTransactions(page = offset, cacheKey = wallet)
    }

    /** Picks a redeem amount. */
    fun selectOption(reducer: (WalletViewState) -> WalletViewState) = setState { reducer(this) }

    /** Redeems [amount] of JM cash (GraphQL redeemJmCash). */
    fun redeem(amount: Int) {
        viewModelScope.launch {
            app.user2.RedeemAmountContinuation(userDataSource, amount).collectWithState {
                copy(redeemWalletResource = it)
            }
        }
    }

    /** A button of the wallet screens was tapped. */
    fun logButtonClick(text: String?, sourceScreen: String, destination: String?) =
        analyticsLogger.logCtaClicked(true, text, sourceScreen, destination, false)
}
