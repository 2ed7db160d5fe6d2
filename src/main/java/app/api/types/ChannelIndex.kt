/*
 * Lists channel constants CH0 to CH5 plus UNKNOWN__, each with its name as rawValue.
 */
package app.api.types

enum class ChannelIndex(val rawValue: String) {
    CH0("CH0"),
    CH1("CH1"),
    CH2("CH2"),
    CH3("CH3"),
    CH4("CH4"),
    CH5("CH5"),
    UNKNOWN__("UNKNOWN__");
}
