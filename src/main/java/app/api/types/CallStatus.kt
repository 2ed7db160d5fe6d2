/*
 * Names the states a call can be in, from INITIATED through TIMED_OUT, each paired with a rawValue
 * that matches its name.
 */
package app.api.types

enum class CallStatus(
    val rawValue: String,
) {
    
    INITIATED("INITIATED"),
    
    ACCEPTED("ACCEPTED"),
    
    REJECTED("REJECTED"),
    
    FAILED("FAILED"),
    
    CANCELLED("CANCELLED"),
    
    REQUESTED("REQUESTED"),
    
    TIMED_OUT("TIMED_OUT"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
}
