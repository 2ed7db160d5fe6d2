package app.notification

import app.json.JsonNameAnnotation

/**
 * Every field defaults to null, so a request can carry any subset.
 */
data class UpdateUserRequest(
    @JsonNameAnnotation("registration_token")
    val token: String? = null,

    @JsonNameAnnotation("display_name")
    val display_name: String? = null,

    @JsonNameAnnotation("username")
    val username: String? = null
)
