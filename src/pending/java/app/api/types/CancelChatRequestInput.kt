package app.api.types

import q2.p_2

/**
 * chatRequestId is required; clientMutationId defaults to p_2.a_2.a.
 */
data class CancelChatRequestMutationInput(
    val chatRequestId: String,
    val clientMutationId: p_2<String> = p_2.a_2.a,
)
