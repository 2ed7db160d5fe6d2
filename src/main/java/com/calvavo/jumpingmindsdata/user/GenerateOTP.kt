/*
 * Carries an OTP request's reply: success text, phone number and message.
 */
package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep

@Keep
data class GenerateOTP(
    var success: String?,
    var phoneNumber: String?,
    val message: String?
) {
    companion object
}
