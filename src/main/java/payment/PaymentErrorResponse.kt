/*
 * Top-level payment error body, holding the nested ErrorDetail and the HTTP status code.
 */
package payment

import com.google.gson.annotations.SerializedName

data class PaymentErrorResponse(
    @SerializedName("error")
    var error: ErrorDetail? = ErrorDetail(),

    @SerializedName("http_status_code")
    var httpStatusCode: Int? = null
)
