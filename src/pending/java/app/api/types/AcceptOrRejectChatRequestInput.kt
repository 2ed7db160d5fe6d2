package app.api.types

import q2.p_2

/**
 * Only clientMutationId has a default, p_2.a_2.a; the id and flag are required.
 */
data class AcceptOrRejectChatRequestMutationInput(
    val chatRequestId: String,
    val isAccepted: Boolean,
    val clientMutationId: p_2<String> = p_2.a_2.a,
)
