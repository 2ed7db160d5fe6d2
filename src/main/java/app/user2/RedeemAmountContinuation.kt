/*
 * Builds a flow that emits loading, sends the redeem mutation for the given amount via safeCall,
 * and turns a successful response into a UserWallet; a failure forwards its error response.
 */
package app.user2

import app.api.types.RedeemJmCashInput
import app.graphql.RedeemWalletAmountMutation
import app.profile.model.CurrencyType
import app.profile.model.UserWallet
import app.ui.route.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun RedeemAmountContinuation(
    api: UserDataSource,
    amount: Int
): Flow<Result<UserWallet>> = flow {
    emit(Result.Loading())
    val resp = safeCall {
        api.calvaVoGraphApi.mutate(RedeemWalletAmountMutation(
            input = RedeemJmCashInput(
                amount = amount
            )
        )).execute()
    }
    when (resp) {
        is Result.Failure -> emit(Result.Failure(resp.errorResponse))
        is Result.Success -> {
            // Any missing link in this chain leaves wallet null, so id becomes the text "null",
            // balance parses "null" to 0f and currency falls back to UNKNOWN; a balance of 12.5
            // becomes 12.5f.
            val wallet = resp.data.redeemJmCash?.data?.wallet
            emit(
                Result.Success(data = UserWallet(
                    id = wallet?.id.toString(),
                    balance = wallet?.balance.toString().toFloatOrNull() ?: 0f,
                    currencyType = CurrencyType.values().firstOrNull {
                        it.value == wallet?.currency?.rawValue.toString()
                    } ?: CurrencyType.UNKNOWN
                ))
            )
        }
        else -> {}
    }
}
