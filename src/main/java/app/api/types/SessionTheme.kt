/*
 * Lists session themes plus UNKNOWN__, each with its own name as rawValue.
 */
package app.api.types

enum class SessionTheme(val rawValue: String) {
    PEACE("PEACE"),
    MORNING("MORNING"),
    UNKNOWN__("UNKNOWN__");
}
