/*
 * Maps channel strings to constants; unmatched or null input resolves to UNKNOWN.
 */
package app.profile.model

enum class Channel2(val value: String?) {
    CHO("ch0"),
    CH1("ch1"),
    CH2("ch2"),
    CH3("ch3"),
    CH4("ch4"),
    CH5("ch5"),
    UNKNOWN(null);

    companion object {
        fun fromValue(value: String?) = Channel2.values().find { it.value == value } ?:
        UNKNOWN
        /**
         * True only for CH3 and CH4; null gives false.
         */
        fun isMidRange(channel: Channel2?) = listOf(CH3, CH4).contains(channel)
    }
}
