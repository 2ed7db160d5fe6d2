package payment

import y9.b_2

/**
 * Every field is nullable, but metadata starts as an empty Metadata, not null.
 */
data class ErrorDetail(
    @b_2("code")
    var code: String? = null,

    @b_2("description")
    var description: String? = null,

    @b_2("source")
    var source: String? = null,

    @b_2("step")
    var step: String? = null,

    @b_2("reason")
    var reason: String? = null,

    @b_2("metadata")
    var metadata: Metadata? = Metadata()
)
