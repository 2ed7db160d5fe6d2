/*
 * Error payload that Gson reads from err_-prefixed keys; by default it is visible with type
 * "snack", and other fields are null.
 */
package app.ui.route

import com.google.gson.annotations.SerializedName

data class GraphQlError(
    @SerializedName("err_msg")
    var errorMsg: String? = null,
    @SerializedName("err_title")
    var errorTitle: String? = null,
    @SerializedName("err_image")
    var errorImageUrl: String? = null,
    @SerializedName("err_visible")
    var errorVisibility: Boolean? = true,
    @SerializedName("err_type")
    var errorType: String? = "snack",
)
