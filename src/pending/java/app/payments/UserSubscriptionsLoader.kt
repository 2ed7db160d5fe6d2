/*
 * Loads the current user's active subscriptions for an optional screen and emits them as a Result
 * stream. Each collect emits Loading first, then runs a new query filtered to ACTIVE through
 * ApiExecutor. It finishes with either a Failure carrying the error response or a Success holding
 * the mapped subscription items, and nothing further for any other Result.
 */
package app.payments

import api.ApiExecutor
import app.graphql.GetUserSubscriptionsByScreenQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ui.route.Result
import payment.ActiveSubscriptionItem
import payment.SubscriptionFor
import q2.p_2
import app.api.types.ChallengeStatusFilter

class UserSubscriptionsLoader(
    private val source: PaymentDataSource,
    private val screen: SubscriptionFor?
) : Flow<Result<List<ActiveSubscriptionItem>>> {

    override suspend fun collect(
        collector: FlowCollector<Result<List<ActiveSubscriptionItem>>>
    ) {
        // Loading is always the first emission, before the query runs.
        collector.emit(Result.Loading(null))

        val result = ApiExecutor.execute {
            // The screen value is lowercased and its underscores are turned into spaces before
            // being passed to p_2.b_2, so "ABC_DEF" becomes "abc def". A null screen passes an
            // empty string.
            source.graphApi.b(
                GetUserSubscriptionsByScreenQuery(
                    subscriptionFor = p_2.b_2(
                        screen?.value.orEmpty().lowercase().replace('_', ' ')
                    ),
                    filterBy = ChallengeStatusFilter.ACTIVE
                )
            ).a()
        }

        // Results other than Failure or Success are ignored, which leaves Loading as the last
        // emitted value.
        when (result) {
            is Result.Failure -> collector.emit(Result.Failure(result.errorResponse))
            is Result.Success -> collector.emit(
                Result.Success(
                    buildList {
                        // A null result list yields an empty Success list, and null entries are
                        // dropped.
                        result.data.getUserSubscriptionsByScreen?.forEach { subscription ->
                            subscription?.let {
                                // Name, description, amount and duration come from the nested
                                // subscription object. The chat counters and the dates come from
                                // the outer entry. Amount and dates are converted with toString.
                                add(
                                    ActiveSubscriptionItem(
                                        id = it.id,
                                        name = it.subscription.name,
                                        description = it.subscription.description,
                                        amount = it.subscription.amount.toString(),
                                        activationDate = it.activationDate.toString(),
                                        expiryDate = it.expiryDate.toString(),
                                        durationInDays = it.subscription.durationInDays,
                                        noFreeChats = it.noFreeChats,
                                        freeChatsLeft = it.freeChatsLeft,
                                        noDailyFreeChats = it.noDailyFreeChats
                                    )
                                )
                            }
                        }
                    }
                )
            )
            else -> Unit
        }
    }
}
