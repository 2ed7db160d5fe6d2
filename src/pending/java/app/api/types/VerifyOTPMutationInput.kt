package app.api.types

import graphql.Input

/**
 * clientMutationId has no default here, so callers must pass Input.Absent explicitly.
 */
data class VerifyOTPMutationInput(
    val phoneNumber: String,
    val sentOtp: Int,
    val clientMutationId: Input<String?>
)
