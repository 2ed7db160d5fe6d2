/*
 * Gson wrapper for a server error body nested under the JSON key error.
 */
package com.calvavo.core.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerErrorResponse(
    @SerializedName("error")
    val errorResponseBody: ServerErrorResponseBody? = null
)
