/*
 * Response to a sign-up OTP check, giving the email and a validation id, both non-null in Kotlin.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseValidateSignUpOtp(
    @SerializedName("email")
    val email: String,
    @SerializedName("validation_id")
    val validationId: String,
)
