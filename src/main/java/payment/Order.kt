/*
 * Order record in which only id is required, while every other field is nullable and defaults to
 * null, so an Order can be built from its id alone.
 */
package payment

data class Order(
    val id: String,
    val amount: Int? = null,
    val currency: String? = null,
    val subscriptionType: String? = null,
    val paymentStatus: PaymentStatus? = null,
    val contentId: String? = null,
    val paymentId: String? = null,
    val paymentSignature: String? = null,
    val errorMessage: String? = null,
    val subscriptionFor: SubscriptionFor? = null
)
