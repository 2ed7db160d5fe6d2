package app.payments.ui

import com.calvavo.core.state.BaseStateViewModel
import kotlinx.coroutines.flow.Flow
import analytics.logScreenView

/** The subscriptions screen's state: one class, named both ways by its callers. */
typealias SubscriptionsViewState = PaymentSubscriptionViewState

/** The state's fields under the names the screen's observers select them by. */
val PaymentSubscriptionViewState.createOrderRes get() = createOrderResource
val PaymentSubscriptionViewState.userRes get() = user
val PaymentSubscriptionViewState.subscriptionsRes get() = subscriptionsPlansNR ?: app.ui.route.Result.Initialized()
val PaymentSubscriptionViewState.subPlansByScreenRes get() = subscriptionPlansByScreenRes

/** Collects this flow into [model]'s state: each value is reduced with the state it meets. */
suspend fun <S : Any, T> Flow<T>.collectWithState(model: BaseStateViewModel<S>, reducer: (S, T) -> S) =
    model.collectWithState(this) { reducer(this, it) }

/** The plan fetch under the name the screen calls it by. */
object FetchSubscriptionPlanCoroutine {
    suspend fun fetchSubscriptionPlan(
        model: com.calvavo.payments.SubscriptionsViewModel,
        subscriptionFor: payment.SubscriptionFor,
        minPrice: Int?,
        hasComeFromNudge: Boolean?,
    ) = fetchSubscriptionPlanCoroutine(model, subscriptionFor, minPrice, hasComeFromNudge)
}

/** The user fetch under the name the view model calls it by. */
object FetchUserDetailsCoroutine {
    suspend fun fetchUserDetails(model: com.calvavo.payments.SubscriptionsViewModel) = fetchUserDetailsCoroutine(model)
}

/** Logs the view of the subscriptions screen, the one this tracker serves. */
fun PrimaryCtaTracker.trackScreenView() = analyticsRepository.logScreenView(app.navigation.Screen.Subscriptions.route)

/** Posts an app event to whoever listens to the app's event buffer. */
class AppEventPoster(private val channels: app.navigation.AppEventsHandlerChannels) {
    fun post(event: app.navigation.Event) {
        channels.eventsBuffer.tryEmit(event)
    }
}

/** The payment's tick (a BooleanEvent) and its success (a FlagEvent), posted on the app's event buffer. */
val app.navigation.AppEventsHandlerChannels.showTick get() = AppEventPoster(this)
val app.navigation.AppEventsHandlerChannels.successfulPayment get() = AppEventPoster(this)
