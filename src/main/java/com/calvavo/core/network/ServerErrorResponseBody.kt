/*
 * Gson model of the error object's code and message fields, both nullable and defaulting to null.
 */
package com.calvavo.core.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerErrorResponseBody(
    @SerializedName("code")
    val errorCode: String? = null,
    @SerializedName("message")
    val errorMessage: String? = null
)
