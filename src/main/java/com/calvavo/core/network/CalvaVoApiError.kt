/*
 * Exception whose message text embeds the API error code and message, either possibly null.
 */
package com.calvavo.core.network

import androidx.annotation.Keep

@Keep
data class CalvaVoApiError(
    val errorCode: String? = null,
    val errorMessage: String? = null
) : Exception("API Error code: $errorCode, message: $errorMessage")
