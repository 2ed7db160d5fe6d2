/*
 * Lists five mood ratings plus UNKNOWN__, each with its name as rawValue.
 */
package app.api.types

enum class MoodRating(val rawValue: String) {
    OVERWHELMED("OVERWHELMED"),
    NOTGREAT("NOTGREAT"),
    OKAY("OKAY"),
    GOOD("GOOD"),
    DELIGHTED("DELIGHTED"),
    UNKNOWN__("UNKNOWN__");
}
