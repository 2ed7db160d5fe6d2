package app.api.types

import q2.p_2

/**
 * clientMutationId has no default here, so callers must always pass one.
 */
data class GenerateOTPMutationInput(
    val phoneNumber: String,
    val clientMutationId: p_2<String>,
)
