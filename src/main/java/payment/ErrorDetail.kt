/*
 * Error detail read by Gson, with each property bound to the JSON key named in its SerializedName
 * annotation.
 */
package payment

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument construction is possible, and metadata then
 * starts as an empty Metadata rather than null.
 */
data class ErrorDetail(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("source")
    var source: String? = null,

    @SerializedName("step")
    var step: String? = null,

    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("metadata")
    var metadata: Metadata? = Metadata()
)
