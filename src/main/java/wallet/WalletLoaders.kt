package wallet

import app.chat.state.Status
import app.profile.model.UserCohortData
import app.ui.route.Result
import app.user2.WalletWithTransactionsContinuation
import app.user2.cohortDetailCoroutine
import com.calvavo.profile.WalletViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * Loads the user and the cohort (REST GET api/v2/users/quota/), keeps them in the state, then the
 * active subscriptions of a premium cohort.
 */
fun CohortSubscriptionsFetcher(
    viewModel: WalletViewModel,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    val source = viewModel.userDataSource
    val user = source.userProvider.getUser()
    var cohort: UserCohortData? = null
    flow { cohortDetailCoroutine(source) }.collect {
        if (it.status == Status.SUCCESS) cohort = it.data
    }
    val subscriptionFor = subscriptionForCohort(cohort?.cohortType)
    viewModel.setState { copy(user = user, userCohortData = cohort, subscriptionFor = subscriptionFor) }
    SubscriptionFetchJob(
        viewModel,
        viewModel.currentState().copy(user = user, userCohortData = cohort, subscriptionFor = subscriptionFor)
    ).run()
}

/**
 * Loads one page of the premium-minutes wallet's transactions (GraphQL getWalletById) from
 * [offset]. The state holds only the page just loaded, which the list appends: null while loading,
 * after a failure, or for an empty page after the first (the list stays as it is); the first page
 * is kept even when empty (the list then says there are no transactions).
 */
fun TransactionsFetcher(
    viewModel: WalletViewModel,
    pageSize: Int,
    offset: Int,
    walletId: String?,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    with(viewModel) {
        WalletWithTransactionsContinuation(userDataSource, walletId, pageSize, offset).collectWithState {
            val page = (it as? Result.Success)?.data?.transactions
            copy(
                premMinTransactionsResource = it,
                premMinTransactions = if (page != null && (offset == 0 || page.isNotEmpty())) page else null
            )
        }
    }
}

/**
 * The list asks for more: the next page starts after the [count] rows shown. Before the balance has
 * loaded there is no wallet to page yet (its arrival asks for the first page), and until a page has
 * arrived the list shows only its loading row: a page asked for then would race the first one, and
 * the state, which holds only the page just loaded, could skip the first page's rows.
 */
class RedeemErrorNotifier(
    private val viewModel: WalletViewModel,
    private val count: Int
) : (WalletViewState) -> Unit {
    override fun invoke(state: WalletViewState) {
        if (state.premMinTransactionsResource !is Result.Success) return
        viewModel.loadTransactions(page = count, cacheKey = state.premMinsWallet?.id ?: return)
    }
}
