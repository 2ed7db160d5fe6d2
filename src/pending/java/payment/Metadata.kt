package payment

import y9.b_2

/**
 * Both ids default to null, so a default Metadata carries no ids.
 */
data class Metadata(
    @b_2("payment_id")
    var paymentId: String? = null,

    @b_2("order_id")
    var orderId: String? = null
)
