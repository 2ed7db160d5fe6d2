package payment

import y9.b_2

/**
 * error starts as an empty ErrorDetail, so it is non-null unless cleared.
 */
data class PaymentErrorResponse(
    @b_2("error")
    var error: ErrorDetail? = ErrorDetail(),

    @b_2("http_status_code")
    var httpStatusCode: Int? = null
)
