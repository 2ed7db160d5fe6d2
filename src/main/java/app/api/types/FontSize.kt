/*
 * Lists the font size constants plus UNKNOWN__; each rawValue repeats the constant's own name.
 */
package app.api.types

enum class FontSize(val rawValue: String) {
    A_12("A_12"),
    A_14("A_14"),
    A_16("A_16"),
    A_18("A_18"),
    A_20("A_20"),
    A_22("A_22"),
    A_24("A_24"),
    A_26("A_26"),
    A_28("A_28"),
    A_30("A_30"),
    UNKNOWN__("UNKNOWN__");
}
