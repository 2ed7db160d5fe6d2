package payment

import app.api.ApiExecutor
import app.api.types.ChallengeStatusFilter
import app.graphql.GetUserSubscriptionsByScreenQuery
import app.payments.PaymentDataSource
import app.ui.route.Result
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What the wallet screens ask of the payments backend: the user's active subscriptions (GraphQL
 * getUserSubscriptionsByScreen), for one kind of subscription (all kinds when none is given).
 */
class WalletRemote @Inject constructor(private val dataSource: PaymentDataSource) {

    /** Loading first, then the active subscriptions (null entries dropped) or the failure. */
    fun getActiveSubscriptions(subscriptionFor: SubscriptionFor?): Flow<Result<List<ActiveSubscriptionItem>>> = flow {
        emit(Result.Loading(null))
        val result = ApiExecutor.execute {
            dataSource.graphApi.query(
                GetUserSubscriptionsByScreenQuery(
                    subscriptionFor = Optional.present((subscriptionFor ?: SubscriptionFor.FOR_ALL).value),
                    filterBy = ChallengeStatusFilter.ACTIVE
                )
            ).execute()
        }
        when (result) {
            is Result.Failure -> emit(Result.Failure(result.errorResponse))
            is Result.Success -> emit(
                Result.Success(
                    result.data.getUserSubscriptionsByScreen.orEmpty().filterNotNull().map {
                        ActiveSubscriptionItem(
                            id = it.id,
                            name = it.subscription.name,
                            description = it.subscription.description,
                            amount = it.subscription.amount.toString(),
                            activationDate = it.activationDate.toString(),
                            expiryDate = it.expiryDate?.toString(),
                            subscriptionDuration = it.subscription.durationInDays,
                            noFreeChats = it.noFreeChats,
                            freeChatsLeft = it.freeChatsLeft,
                            noDailyFreeChats = it.noDailyFreeChats
                        )
                    }
                )
            )
            else -> Unit
        }
    }
}
