package app.api.types

import com.apollographql.apollo3.api.Optional

/**
 * clientMutationId has no default here, so callers must pass Optional.Absent explicitly.
 */
data class VerifyOTPMutationInput(
    val phoneNumber: String,
    val sentOtp: Int,
    val clientMutationId: Optional<String?>
)
