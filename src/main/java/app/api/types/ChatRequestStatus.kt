package app.api.types

/**
 * Same constants as ChatRequestState, but a separate type that cannot be used in its place.
 */
enum class ChatRequestStatus(
    val rawValue: String,
) {
    
    PENDING("PENDING"),
    
    ACCEPTED("ACCEPTED"),
    
    DECLINED("DECLINED"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
}
