package com.calvavo.core.network

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * Holds the object under "error"; defaults to null when not given.
 */
@Keep
data class ServerErrorResponse(
    @JsonNameAnnotation("error")
    val errorResponseBody: ServerErrorResponseBody? = null
)
