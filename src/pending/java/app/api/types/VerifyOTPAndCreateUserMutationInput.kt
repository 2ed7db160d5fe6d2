package app.api.types

import graphql.Input

/**
 * phoneNumber, sentOtp and deviceId have no default, so every construction must supply them.
 */
data class VerifyOTPAndCreateUserMutationInput(
    val phoneNumber: String,
    val sentOtp: Int,
    val username: Input<String?> = Input.Absent,
    val deviceId: String,
    val registrationToken: Input<Int?> = Input.Absent,
    val clientMutationId: Input<String?> = Input.Absent
)
