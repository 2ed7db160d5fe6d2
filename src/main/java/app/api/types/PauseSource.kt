/*
 * Lists pause sources; it has the same constants and raw values as PauseReason.
 */
package app.api.types

enum class PauseSource(val rawValue: String) {
    SNOOZE("SNOOZE"),
    HEADSET("HEADSET"),
    UNKNOWN__("UNKNOWN__");
}
