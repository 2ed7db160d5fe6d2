/*
 * Loads the subscription plans for one screen through a GraphQL query and emits them as a Result
 * stream. Each collect emits Loading first, then runs a new query through ApiExecutor, then emits
 * at most one more value: either a Failure carrying the error response or a Success holding the
 * mapped plan list. Enum values that cannot be matched on either side fall back to UNKNOWN values.
 */
package app.payments

import api.ApiExecutor
import app.graphql.GetSubscriptionPlanByScreenQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ui.route.Result
import payment.SubscriptionFor
import payment.SubscriptionItem
import com.apollographql.apollo3.api.Optional
import app.api.types.SubscriptionBenefitType
import app.view.util.UiConstants

class SubscriptionPlansByScreenLoader(
    private val source: PaymentDataSource,
    private val screen: SubscriptionFor,
    private val limit: Int?,
    private val enabled: Boolean?
) : Flow<Result<List<SubscriptionItem>>> {

    override suspend fun collect(
        collector: FlowCollector<Result<List<SubscriptionItem>>>
    ) {
        // Loading is emitted before the network call, so collectors see it even when the query
        // fails.
        collector.emit(Result.Loading(null))

        val result = ApiExecutor.execute {
            // The limit is multiplied by 100 before it is sent as minPrice, so a limit of 5
            // becomes 500. A null limit or a null enabled flag sends Optional.Absent, which leaves
            // that variable out of the query.
            source.graphApi.query(
                GetSubscriptionPlanByScreenQuery(
                    subscriptionFor = SubscriptionBenefitType.values().firstOrNull {
                        // The screen is matched to a benefit type by comparing value strings. If
                        // nothing matches, UNKNOWN__ is sent instead of the query failing.
                        it.value == screen.value
                    } ?: SubscriptionBenefitType.UNKNOWN__,
                    minPrice = limit?.let { Optional.Present(it * 100) } ?: Optional.Absent,
                    fromNudge = enabled?.let { Optional.Present(it) } ?: Optional.Absent
                )
            ).execute()
        }

        // Any Result other than Failure or Success emits nothing more, so the last value the
        // collector sees stays Loading.
        when (result) {
            is Result.Failure -> collector.emit(Result.Failure(result.errorResponse))
            is Result.Success -> collector.emit(
                Result.Success(
                    buildList {
                        // A null plan list gives an empty Success list, and null entries inside
                        // the list are skipped instead of failing.
                        result.data.subscriptionPlans?.forEach { plan ->
                            plan?.let {
                                // subscriptionFor falls back to UNKNOWN when no value string
                                // matches. subscriptionType is the first entry of
                                // UiConstants.eightStates whose planName equals the returned type
                                // string, and 8 when none does. Amount and dates are converted to
                                // strings with toString.
                                add(
                                    SubscriptionItem(
                                        id = it.planId,
                                        name = it.planName,
                                        description = it.description,
                                        amount = it.amount.toString(),
                                        currency = it.currency.value,
                                        subscriptionFor = SubscriptionFor.values().firstOrNull { sf ->
                                            sf.value == it.subscriptionFor.value
                                        } ?: SubscriptionFor.UNKNOWN,
                                        country = it.country.value,
                                        subscriptionType = UiConstants.eightStates().firstOrNull { state ->
                                            UiConstants.planName(state) == it.subscriptionType.value
                                        } ?: 8,
                                        activationDate = it.activationDate.toString(),
                                        expiryDate = it.expiryDate.toString(),
                                        subscriptionDuration = it.durationInDays,
                                        bestValue = it.bestValue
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
