package app.api.types

import q2.p_2

/**
 * userId and reason are required; contentId and clientMutationId default to p_2.a_2.a.
 */
data class BlockUserMutationInput(
    val userId: String,
    val reason: String,
    val contentId: p_2<String> = p_2.a_2.a,
    val clientMutationId: p_2<String> = p_2.a_2.a,
)
