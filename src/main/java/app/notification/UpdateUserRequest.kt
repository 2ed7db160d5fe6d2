/*
 * Request body that Gson serializes under snake_case names. Each field defaults to null.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @SerializedName("registration_token")
    val token: String? = null,

    @SerializedName("display_name")
    val display_name: String? = null,

    @SerializedName("username")
    val username: String? = null
)
