package app.api.types

import com.apollographql.apollo3.api.Optional


/**
 * userId and reason are required; contentId and clientMutationId default to p_2.a_2.a.
 */
data class BlockUserMutationInput(
    val userId: String,
    val reason: String,
    val contentId: Optional<String> = Optional.Absent,
    val clientMutationId: Optional<String> = Optional.Absent,
)

/** The name the operations and their callers import. */
typealias BlockUserInput = BlockUserMutationInput
