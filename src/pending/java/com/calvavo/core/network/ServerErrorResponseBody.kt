package com.calvavo.core.network

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * Both fields of the "error" object default to null when not given.
 */
@Keep
data class ServerErrorResponseBody(
    @JsonNameAnnotation("code")
    val errorCode: String? = null,
    @JsonNameAnnotation("message")
    val errorMessage: String? = null
)
