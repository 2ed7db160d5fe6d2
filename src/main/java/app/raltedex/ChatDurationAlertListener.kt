/*
 * Polls a chat's elapsed time about every 30 seconds in a coroutine and reports alert states
 * through the callback. Each pass rewrites the shared ChatTimer's elapsedMinutes, extensionCount
 * and minutesSinceEndTime before checking remaining time. When time is up, the timer is reset with
 * a max-limit alert and the loop ends. Otherwise an extension dialog alert may fire, then show or
 * hide alerts for the primary and secondary marker minutes are sent.
 */
package app.raltedex

import java.time.Duration
import java.time.Instant
import java.time.temporal.Temporal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ChatDurationAlertListener(
        private val timer: ChatTimer,
        private val startTime: Temporal,
        private val endTime: Temporal?,
        private val maxDurationMinutes: Int,
        private var alertCallback: (AlertType, Int, Int) -> Unit,
        private val primaryAlertMinutes: List<Int>,
        private val secondaryAlertMinutes: List<Int>
) {
    /**
     * Needs an exact match with the truncated elapsed minute, so with 30-second polling the same
     * minute can match on more than one pass.
     */
    private fun findMatchingMinute(list: List<Int>, elapsedMinutes: Long): Int? {
        return list.firstOrNull { it.toLong() == elapsedMinutes }
    }

    fun start(coroutineScope: CoroutineScope) {
        // The job is kept on the shared timer; the loop runs until cancelled or until one of the
        // breaks below.
        timer.job = coroutineScope.launch {
            try {
                while (isActive) {
                    // Uses the value left by the previous pass, or whatever the timer held before
                    // start on the first pass.
                    if (timer.elapsedMinutes > timer.allowedMinutes) {
                        break
                    }

                    // Truncates, so 89 seconds since startTime gives 1 minute.
                    timer.elapsedMinutes = Duration.between(startTime, Instant.now()).toMinutes()
                    timer.extensionCount = timer.calculateExtensionCount()
                    if (endTime != null) {
                        // Negative while endTime is still ahead.
                        timer.minutesSinceEndTime = Duration.between(endTime, Instant.now()).toMinutes()
                    }
                    val remainingSeconds = ChatTimer.remainingSeconds(timer)
                    if (remainingSeconds <= 0) {
                        timer.reset {
                            alertCallback(
                                    AlertType.MAX_TIME_LIMIT_REACHED_ALERT,
                                    timer.extensionCount,
                                    ChatTimer.remainingSeconds(timer)
                            )
                        }
                        break
                    }
                    if (timer.elapsedMinutes >= maxDurationMinutes) {
                        // For example, allowedMinutes 60 and elapsedMinutes 55 give 5; this alert
                        // repeats on every pass once maxDurationMinutes is reached.
                        val minutesLeft =
                                (timer.allowedMinutes - timer.elapsedMinutes).toInt()
                        alertCallback(
                                AlertType.SHOW_EXTENSION_ENABLED_DIALOG_ALERT,
                                minutesLeft,
                                ChatTimer.remainingSeconds(timer)
                        )
                    }
                    val primaryAlertMinutesMatch = findMatchingMinute(
                            primaryAlertMinutes, timer.elapsedMinutes
                    )
                    val secondaryAlertMinutesMatch = findMatchingMinute(
                            secondaryAlertMinutes, timer.elapsedMinutes
                    )
                    // A second stop on whole minutes: allowed 60 and elapsed 60 give 0, so the
                    // loop ends even if the seconds check above still found time left.
                    if (timer.allowedMinutes - timer.elapsedMinutes <= 0) {
                        timer.reset {
                            alertCallback(
                                    AlertType.MAX_TIME_LIMIT_REACHED_ALERT,
                                    timer.extensionCount,
                                    ChatTimer.remainingSeconds(timer)
                            )
                        }
                        break
                    }
                    // Show or hide is sent on every pass, so the receiver gets a hide once the
                    // elapsed minute no longer matches a marker.
                    alertCallback(
                            if (primaryAlertMinutesMatch != null) {
                                AlertType.SHOW_PRIMARY_ALERT
                            } else {
                                AlertType.HIDE_PRIMARY_ALERT
                            },
                            timer.extensionCount,
                            ChatTimer.remainingSeconds(timer)
                    )
                    alertCallback(
                            if (secondaryAlertMinutesMatch != null) {
                                AlertType.SHOW_SECONDARY_ALERT
                            } else {
                                AlertType.HIDE_SECONDARY_ALERT
                            },
                            timer.extensionCount,
                            ChatTimer.remainingSeconds(timer)
                    )
                    // Cancellation during this pause throws the CancellationException caught
                    // below.
                    delay(TimeUnit.SECONDS.toMillis(30))
                }
            } catch (e: CancellationException) {
                // Cancels the launched coroutine's own scope with the same exception, so it still
                // ends as cancelled.
                cancel(e)
            }
        }
    }
}
