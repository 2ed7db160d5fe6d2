package app.ui.base

import analytics.AnalyticsTracker
import app.ui.route.ErrorResponse
import javax.inject.Inject
import payment.Order
import payment.SubscriptionItem

/**
 * The payment and cohort events: an order's properties, the order-creation result and the cohort
 * benefit being unlocked or locked.
 */
class CohortRepository @Inject constructor(val tracker: AnalyticsTracker) {

    /** The properties every order event carries; a null order carries none. */
    fun orderProperties(order: Order?): Map<String, Any> {
        if (order == null) return emptyMap()
        val properties = HashMap<String, Any>()
        properties["order_id"] = order.id
        order.amount?.let { properties["amount"] = it }
        order.currency?.let { properties["currency"] = it }
        order.paymentStatus?.let { properties["payment_status"] = it.name }
        order.subscriptionFor?.let { properties["subscription_for"] = it.value }
        return properties
    }

    /** Logs whether the cohort's benefit is now unlocked (true) or locked (false). */
    fun markBenefitUnlocked(unlocked: Boolean) {
        tracker.logEvent("cohort__benefit_unlocked", mapOf("unlocked" to unlocked))
    }

    /** Logs the cohort benefit event with the user's interest. */
    fun sendBenefitUnlockedEvent(interested: Boolean) {
        tracker.logEvent("cohort__benefit_unlocked_event", mapOf("interested" to interested))
    }
}

/** Logs the result of creating an order for [item]: the order on success, the error otherwise. */
fun CohortRepository.logCreateOrderResult(success: Boolean, order: Order?, item: SubscriptionItem, error: ErrorResponse?) {
    val properties = HashMap<String, Any>()
    properties.putAll(orderProperties(order))
    properties["status"] = success
    properties["plan_id"] = item.id
    properties["plan_name"] = item.name
    properties["amount"] = item.amount
    error?.let { properties["error"] = it.toString() }
    tracker.logEvent("payments__create_order", properties)
}
