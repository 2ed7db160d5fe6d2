package app.raltedex

import kotlinx.coroutines.Job

class ChatTimer {
    var job: Job? = null
    var allowedSeconds: Int = 0
    var allowedSecondsFloat: Float = 0f
    var extensionCount: Int = 0
    var startTime: Long = 0
    var elapsedTime: Long = 0

    /**
     * Clamped at zero and truncated toward zero, e.g. allowedSecondsFloat 90.7 with elapsedTime 30
     * gives 60.
     */
    val remainingSeconds: Int
        get() {
            val remaining = allowedSecondsFloat - elapsedTime
            return if (remaining > 0) remaining.toInt() else 0
        }

    fun elapsedSeconds(): Int {
        val elapsed = allowedSeconds - startTime
        return if (elapsed > 0) elapsed.toInt() else 0
    }

    fun reset(onCancel: () -> Unit) {
        // The running job is cancelled before onCancel runs, and only then are the counters
        // zeroed.
        job?.cancel()
        onCancel()
        allowedSeconds = 0
        allowedSecondsFloat = 0f
        extensionCount = 0
        startTime = 0L
        elapsedTime = 0L
    }

    // The counters above hold minutes (the alert coroutine stores minutes in them); the alert
    // listener reads and writes them under these names.
    var allowedMinutes: Int
        get() = allowedSeconds
        set(value) { allowedSeconds = value }

    var allowedMinutesFloat: Float
        get() = allowedSecondsFloat
        set(value) { allowedSecondsFloat = value }

    var elapsedMinutes: Long
        get() = elapsedTime
        set(value) { elapsedTime = value }

    /** Whole minutes since the current session started; set by the alert listener on each tick. */
    var minutesSinceEndTime: Long = 0

    /** The listener's name for elapsedSeconds(). */
    fun calculateExtensionCount(): Int = elapsedSeconds()

    companion object {
        fun remainingSeconds(timer: ChatTimer): Int = timer.remainingSeconds
    }
}
