package app.graphql.adapters

import app.graphql.CreateOrderMutation
import payment.Order
import payment.PaymentStatus
import payment.SubscriptionFor

/**
 * The created order as the app keeps it: its id is the checkout's order id (the one the payment is
 * recorded and looked up by), fresh orders are CREATED.
 */
fun CreateOrderMutation.Data.toModel(): Order {
    val order = checkNotNull(createOrder?.data) { "createOrder returned no order" }
    return Order(
        id = order.orderId,
        amount = order.amount,
        currency = order.currency,
        subscriptionType = order.subscription.subscriptionType.rawValue,
        paymentStatus = PaymentStatus.CREATED,
        paymentId = order.paymentId,
        subscriptionFor = SubscriptionFor.values().firstOrNull { it.value == order.subscription.subscriptionFor.rawValue }
            ?: SubscriptionFor.UNKNOWN,
    )
}
