/*
 * Payment and order identifiers nested in ErrorDetail, bound to snake_case JSON keys.
 */
package payment

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("payment_id")
    var paymentId: String? = null,

    @SerializedName("order_id")
    var orderId: String? = null
)
