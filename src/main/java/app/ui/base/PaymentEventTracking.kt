package app.ui.base

import app.ui.route.ErrorResponse
import payment.Order
import payment.SubscriptionItem

/** [PaymentAnalytics.trackCreateOrder] under the name the chat extension's order coroutine uses. */
fun PaymentAnalytics.trackPaymentEvent(
    success: Boolean,
    order: Order? = null,
    subscriptionItem: SubscriptionItem? = null,
    error: ErrorResponse? = null,
) = trackCreateOrder(success, order, subscriptionItem, error)
