package app.api.types

import q2.p_2

/**
 * reaction is typed ReactionKind, not ReactionType, and defaults to p_2.a_2.a.
 */
data class CaptureSoundCornerReactionMutationInput(
    val id: String,
    val reaction: p_2<ReactionKind> = p_2.a_2.a,
    val clientMutationId: p_2<String> = p_2.a_2.a,
)
