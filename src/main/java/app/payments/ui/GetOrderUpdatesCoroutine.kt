/*
 * Watches one order by id and, for each distinct update, logs an analytics event, signals a
 * successful payment when paid, may unlock a benefit and stores the order in the view state.
 * Repository updates pass through OrderUpdatesTransform and distinctUntilChanged before
 * collectWithState folds them in. The benefit check is launched separately on viewModelScope, so
 * it can finish after the state copy has been returned.
 */
package app.payments.ui

import androidx.lifecycle.viewModelScope
import app.navigation.BooleanEvent
import app.navigation.FlagEvent
import app.payments.OrderUpdatesTransform
import app.payments.PaymentDataSource
import analytics.AnalyticsTracker
import app.profile.model.Channel2
import com.calvavo.payments.SubscriptionsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import payment.PaymentStatus
import payment.SubscriptionFor

suspend fun getOrderUpdatesCoroutine(
    SubscriptionsViewModel: SubscriptionsViewModel,
    orderId: String,
) = SubscriptionsViewModel.run {
    (
        OrderUpdatesTransform((planRepository as PaymentDataSource).repository.observeOrder(orderId))
    ).distinctUntilChanged().collectWithState(this) { state, order ->
        val properties = HashMap<String, Any>()
        // The event properties are built from the order, which can be null here, as the checks
        // below show.
        properties.putAll(appIdentifier.orderProperties(order))
        appIdentifier.tracker.logEvent("payments__order_status", properties)
        // Only a PAID status posts the tick and successful-payment events; a null order skips
        // both.
        if (order?.paymentStatus == PaymentStatus.PAID) {
            appEventsHandler.showTick.post(BooleanEvent(true))
            appEventsHandler.successfulPayment.post(FlagEvent(true))
        }
        // Runs in its own coroutine, so the state update does not wait for getCohort.
        viewModelScope.launch {
            val cohort = userRepository.getCohort()
            // The benefit is marked only for DAILY_FREE_CHATS or FREE_CHATS orders when the user's
            // cohort maps to a mid-range channel.
            if (order != null && order.subscriptionFor in listOf(
                    SubscriptionFor.DAILY_FREE_CHATS, SubscriptionFor.FREE_CHATS
                ) && Channel2.isMidRange(Channel2.fromValue(cohort))
            ) appIdentifier.markBenefitUnlocked(
                when (order.paymentStatus) {
                    // PAID maps to true and FAILED to false; any other status gives null, and the
                    // elvis return leaves the launch without marking anything.
                    PaymentStatus.PAID -> true
                    PaymentStatus.FAILED -> false
                    else -> null
                } ?: return@launch
            )
        }
        // The order replaces createdOrder in the state, even when it is null.
        state.copy(createdOrder = order)
    }
}
