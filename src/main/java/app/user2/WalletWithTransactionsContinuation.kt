/*
 * Builds a flow that emits loading, queries one wallet with a page of its transactions through
 * safeCall, and maps the result into a UserWallet. limit and offset pass straight through as first
 * and offset, so limit 20 with offset 40 asks for the third page of twenty. A missing wallet gives
 * a success holding null.
 */
package app.user2

import app.graphql.GetWalletWithTransactionsQuery
import app.profile.model.CurrencyType
import app.profile.model.UserWallet
import app.profile.model.WalletTransaction
import app.ui.route.Result
import app.view.util.TransactionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun WalletWithTransactionsContinuation(
    api: UserDataSource,
    walletId: String?,
    limit: Int,
    offset: Int
): Flow<Result<UserWallet?>> = flow {
    emit(Result.Loading())
    val resp = safeCall {
        api.calvaVoGraphApi.query(GetWalletWithTransactionsQuery(
            id = walletId ?: "",
            first = limit,
            offset = offset
        )).execute()
    }
    when (resp) {
        is Result.Failure -> emit(Result.Failure(resp.errorResponse))
        is Result.Success -> {
            val wallet = resp.data.getWalletById
            emit(
                Result.Success(
                wallet?.let {
                    UserWallet(
                        id = it.id,
                        balance = it.balance.toString().toFloat(),
                        currencyType = CurrencyType.values().firstOrNull { type ->
                            type.value == it.currency.rawValue} ?: CurrencyType.UNKNOWN,
                        transactions = it.transactions?.edges?.mapNotNull { transaction ->
                            return@mapNotNull transaction?.node?.let { walletTxn ->
                                WalletTransaction(
                                    id = walletTxn.id,
                                    createdAt = walletTxn.createdAt.toString(),
                                    description = walletTxn.description.toString(),
                                    transactionType = TransactionType.allValues().firstOrNull { value ->
                                        TransactionType.nameOf(value) == walletTxn.transactionType.rawValue
                                    } ?: 6 /* UNKNOWN */,
                                    amount = walletTxn.amount.toString().toFloatOrNull()
                                )
                            }
                        }
                    )
                }
            ))
        }
        else -> {}
    }
}
