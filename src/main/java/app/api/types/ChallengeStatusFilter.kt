/*
 * Lists the challenge status filter values, each with its own name as rawValue.
 */
package app.api.types

enum class ChallengeStatusFilter(val rawValue: String) {
    EXPIRED("EXPIRED"),
    ACTIVE("ACTIVE"),
    UPCOMING("UPCOMING"),
    ALL("ALL"),
    UNKNOWN__("UNKNOWN__");
}
