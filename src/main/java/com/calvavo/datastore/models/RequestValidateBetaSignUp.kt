/*
 * Request body pairing the email with the "otp" value so a beta sign-up can be validated.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestValidateBetaSignUp(
    @SerializedName("email") val email: String,
    @SerializedName("otp") val otp: String,
)
