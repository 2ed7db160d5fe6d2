package app.api.types

import q2.p_2

/**
 * advisorId is required; clientMutationId defaults to p_2.a_2.a.
 */
data class AddPreferredAdvisorMutationInput(
    val advisorId: String,
    val clientMutationId: p_2<String> = p_2.a_2.a,
)
