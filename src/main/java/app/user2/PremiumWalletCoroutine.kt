/*
 * Loads the user's wallet and emits Loading(null), then either Success with a UserWallet built
 * from the minutes-currency entry or Failure with the error response.
 */
package app.user2

import app.api.types.RewardType
import app.network2.ApiExecutor
import app.graphql.GetWalletDataQuery
import app.profile.model.CurrencyType
import app.profile.model.UserWallet
import app.ui.route.Result
import kotlinx.coroutines.flow.FlowCollector

class PremiumWalletCoroutine(
    private val dataSource: UserDataSource
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Result<UserWallet>>) {
        flowCollector.emit(Result.Loading(null))
        when(val response = ApiExecutor.execute { dataSource.calvaVoGraphApi.query(GetWalletDataQuery()).execute() }) {
            is Result.Success -> {
                // Only the first edge whose currency is RewardType.MINUTES is used; if none
                // matches, edge is null and the wallet falls back to id "", balance 0 and
                // CurrencyType.UNKNOWN.
                val edge = response.data.getWallet?.edges?.firstOrNull { it?.node?.currency == RewardType.MINUTES }?.node
                // Balance is turned into a Float through its string form, for example 12.5 becomes
                // "12.5" and then 12.5f. The currency type is found by comparing each CurrencyType
                // value with the currency's enum name.
                flowCollector.emit(Result.Success(UserWallet(
                    id = edge?.id ?: "",
                    balance = (edge?.balance ?: 0f).toString().toFloat(),
                    currencyType = CurrencyType.values().find { it.value == edge?.currency?.name.toString() } ?: CurrencyType.UNKNOWN,
                    pricePerMinute = edge?.pricePerMinute,
                    minReconnectMinutesRequired = edge?.minReconnectMinutesRequired,
                    minExtensionMinsRequired = edge?.minExtensionMinutesRequired
                )))
            }
            is Result.Failure -> flowCollector.emit(Result.Failure(response.errorResponse))
            else -> { }
        }
    }
}
