package app.api.types

import com.apollographql.apollo3.api.Optional


/**
 * chatRequestId is required; clientMutationId defaults to p_2.a_2.a.
 */
data class CancelChatRequestMutationInput(
    val chatRequestId: String,
    val clientMutationId: Optional<String> = Optional.Absent,
)

/** The name the operations and their callers import. */
typealias CancelChatRequestInput = CancelChatRequestMutationInput
