package app.payments

import com.calvavo.datastore.payments.OrderEntity
import payment.Order

/** The stored order row as the app's order. */
fun OrderEntity.toOrder(): Order = Order(
    id = id,
    amount = amount,
    currency = currency,
    subscriptionType = subscriptionType,
    paymentStatus = paymentStatus,
    contentId = contentId,
    paymentId = paymentId,
    errorMessage = errorMessage,
    subscriptionFor = subscriptionFor,
)
