package app.api.types

/**
 * This is the type CaptureSoundCornerReactionMutationInput uses, not ReactionType.
 */
enum class ReactionKind(
    val rawValue: String,
) {
    
    like("like"),
    
    inspire("inspire"),
    
    celebrate("celebrate"),
    
    hug("hug"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
}
