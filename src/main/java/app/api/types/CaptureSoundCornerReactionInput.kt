package app.api.types

import com.apollographql.apollo3.api.Optional


/**
 * reaction is typed ReactionKind, not ReactionType, and defaults to p_2.a_2.a.
 */
data class CaptureSoundCornerReactionMutationInput(
    val id: String,
    val reaction: Optional<ReactionKind> = Optional.Absent,
    val clientMutationId: Optional<String> = Optional.Absent,
)

/** The name the operations and their callers import. */
typealias CaptureSoundCornerReactionInput = CaptureSoundCornerReactionMutationInput
