/*
 * Chat session states, each with its server string and a private label; key returns that same
 * string.
 */
package app.chat.state

enum class SessionStatus(val value: String, private val label: String) {
    Initiated("initiated", "Initiated"),
    Accepted("accepted", "Accepted"),
    Failed("failed", "Failed"),
    Deleted("deleted", "Deleted"),
    Rejected("rejected", "Rejected"),
    Ongoing("ongoing", "Ongoing"),
    Ended("ended", "Ended"),
    Archived("archived", "Archived"),
    UPCOMING("upcoming","Upcoming"),
    /**
     * The wire string has an underscore, so it differs from the constant name by more than case.
     */
    TimedOut("timed_out", "TimedOut"),
    Cancelled("cancelled", "Cancelled");

    /** The server key of this value. */
    val key: String get() = value
}
