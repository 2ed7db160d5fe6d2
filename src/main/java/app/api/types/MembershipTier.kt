/*
 * Lists the membership tier values plus UNKNOWN__; each rawValue is the constant's own name.
 */
package app.api.types

enum class MembershipTier(val rawValue: String) {
    MWARRIOR("MWARRIOR"),
    SUPER_MWARRIOR("SUPER_MWARRIOR"),
    WHITELISTED_MWARRIOR("WHITELISTED_MWARRIOR"),
    AMBASSADOR_MWARRIOR("AMBASSADOR_MWARRIOR"),
    UNKNOWN__("UNKNOWN__");
}
