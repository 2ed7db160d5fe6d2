package app.api.types

import com.apollographql.apollo3.api.Optional


/**
 * Only clientMutationId has a default, p_2.a_2.a; the id and flag are required.
 */
data class AcceptOrRejectChatRequestMutationInput(
    val chatRequestId: String,
    val isAccepted: Boolean,
    val clientMutationId: Optional<String> = Optional.Absent,
)

/** The name the operations and their callers import. */
typealias AcceptOrRejectChatRequestInput = AcceptOrRejectChatRequestMutationInput
