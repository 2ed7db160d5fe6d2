package app.api.types

import com.apollographql.apollo3.api.Optional


/**
 * clientMutationId has no default here, so callers must always pass one.
 */
data class GenerateOTPMutationInput(
    val phoneNumber: String,
    val clientMutationId: Optional<String>,
)

/** The name the operations and their callers import. */
typealias GenerateOtpInput = GenerateOTPMutationInput
