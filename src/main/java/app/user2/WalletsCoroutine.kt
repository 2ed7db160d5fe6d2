/*
 * Fetches wallet balances through a GraphQL query and emits them as Result values. It starts with
 * Loading(null), then forwards a Failure or emits Success with the mapped list. Each edge that has
 * a node becomes a UserWallet. Its balance is parsed from its string form, and its currency is
 * matched against the CurrencyType values.
 */
package app.user2

import app.executor.ApiExecutor
import app.graphql.GetWalletsBalanceQuery
import app.profile.model.CurrencyType
import app.profile.model.UserWallet
import app.ui.route.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<List<UserWallet>?>>.walletsCoroutine(
    dataSource: UserDataSource
) {
    emit(Result.Loading(null))

    val response = ApiExecutor.execute {
        dataSource.calvaVoGraphApi.query(
            GetWalletsBalanceQuery()
        ).execute()
    }

    when (response) {
        is Result.Failure -> emit(Result.Failure(response.errorResponse))
        is Result.Success -> {
            // The Success data is null when getWallet or its edges are null, and an empty edge
            // list gives an empty list.
            val successMapping = response.data.getWallet?.let { wallet ->
                wallet.edges?.let { edges ->
                    mutableListOf<UserWallet>().apply {
                        edges.forEach {
                            // The balance is turned into a string and then a float, so a balance
                            // printing as 12.5 becomes 12.5f. The currency takes the first
                            // CurrencyType whose value equals the raw value, or UNKNOWN when none
                            // matches.
                            it?.node?.let { node ->
                                add(
                                    UserWallet(
                                        id = node.id,
                                        balance = node.balance.toString()
                                            .toFloat(),
                                        currencyType = CurrencyType.values()
                                            .firstOrNull { currency ->
                                                currency.value == node.currency.rawValue
                                            } ?: CurrencyType.UNKNOWN
                                    )
                                )
                            }
                        }
                    }
                }
            }
            emit(Result.Success(successMapping))
        }
        else -> {}
    }
}
