package app.api.types

/**
 * Constants are lower case, matching their value strings; ReactionKind has the same set.
 */
enum class ReactionType(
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
