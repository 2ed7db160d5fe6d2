/*
 * Order-creation request in which discount, coupon and conversationId may be omitted and default
 * to null.
 */
package payment

data class CreateOrderData(
    val amount: Int,
    val currency: String,
    val subscription: String,
    val country: String,
    val discount: String? = null,
    val coupon: String? = null,
    val conversationId: String? = null
)
