/*
 * Lists the font style options, each with its own name as rawValue.
 */
package app.api.types

enum class FontStyle(val rawValue: String) {
    REGULAR("REGULAR"),
    BOLD("BOLD"),
    SEMI_BOLD("SEMI_BOLD"),
    ITALICS("ITALICS"),
    UNKNOWN__("UNKNOWN__");
}
