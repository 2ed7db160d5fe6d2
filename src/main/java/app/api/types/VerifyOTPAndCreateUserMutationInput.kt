/*
 * Carries the input for verifying a sent OTP and creating a user.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

/**
 * phoneNumber, sentOtp and deviceId have no default, so every caller must pass them.
 */
data class VerifyOTPAndCreateUserMutationInput(
    val phoneNumber: String,
    val sentOtp: Int,
    val username: Optional<String?> = Optional.Absent,
    val deviceId: String,
    val registrationToken: Optional<String?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
