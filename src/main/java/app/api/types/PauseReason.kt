/*
 * Lists pause reasons; it has the same constants and raw values as PauseSource.
 */
package app.api.types

enum class PauseReason(val rawValue: String) {
    SNOOZE("SNOOZE"),
    HEADSET("HEADSET"),
    UNKNOWN__("UNKNOWN__");
}
