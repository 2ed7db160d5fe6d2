package app.api.types

/**
 * Each value string equals its constant's name.
 */
enum class RewardType(
    val rawValue: String,
) {
    
    MINUTES("MINUTES"),
    
    JMCASH("JMCASH"),
    
    FREECHATS("FREECHATS"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
}
