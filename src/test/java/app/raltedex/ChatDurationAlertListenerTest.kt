/*
 * Drives ChatDurationAlertListener through exactly one tick under runTest. Each test builds a
 * ChatTimer with 45 allowed minutes and moves the start instant back by a fixed number of minutes.
 * It starts the listener in the test scope and runs only the coroutine work queued now. It then
 * checks the recorded (type, a, b) callback triples and the timer's fields.
 */
package app.raltedex

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat timer's alert rules: one tick of ChatDurationAlertListener against a start time in the past. */
// under Robolectric: run first on the bare JVM, it loaded android.os.Build on the JVM main thread (UnsatisfiedLinkError), which broke Build for every later test
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ChatDurationAlertListenerTest {

    /**
     * Sets the Int and Float allowed-minute fields to the same value, so both hold one limit.
     */
    private fun timer(allowedMinutes: Int) = ChatTimer().apply {
        this.allowedMinutes = allowedMinutes
        allowedMinutesFloat = allowedMinutes.toFloat()
    }

    @Test
    fun pastTheExtensionMinuteOffersTheExtensionAndShowsTheMatchingPrimaryAlert() = runTest {
        val alerts = mutableListOf<Triple<AlertType, Int, Int>>()
        val timer = timer(45)
        val start = Instant.now().minus(Duration.ofMinutes(40))
        // Passes the timer, a start 40 minutes ago, null, 40, a callback that records every alert,
        // and the lists [40] and [10]. The elapsed time therefore equals the 40 given here.
        ChatDurationAlertListener(timer, start, null, 40, { type, a, b -> alerts += Triple(type, a, b) }, listOf(40), listOf(10))
            .start(this)
        // runCurrent runs only tasks due at the current virtual time, so a single tick happens.
        // The timer's job is then cancelled so no later tick adds alerts.
        runCurrent()
        timer.job?.cancel()

        assertEquals(40L, timer.elapsedMinutes)
        // With 45 allowed and 40 elapsed, 45 − 40 = 5 minutes remain. That 5 appears in every
        // expected triple, and 45 is the allowed total.
        assertEquals(
            listOf(
                Triple(AlertType.SHOW_EXTENSION_ENABLED_DIALOG_ALERT, 5, 5),
                Triple(AlertType.SHOW_PRIMARY_ALERT, 45, 5),
                Triple(AlertType.HIDE_SECONDARY_ALERT, 45, 5)
            ),
            alerts
        )
    }

    @Test
    fun afterTheAllowedTimeTheTimerResetsAndReportsTheLimitOnce() = runTest {
        val alerts = mutableListOf<Triple<AlertType, Int, Int>>()
        val timer = timer(45)
        // A start 50 minutes back is past the 45 allowed minutes, so this run takes the limit case
        // instead of the extension case.
        val start = Instant.now().minus(Duration.ofMinutes(50))
        ChatDurationAlertListener(timer, start, null, 40, { type, a, b -> alerts += Triple(type, a, b) }, listOf(40), listOf(10))
            .start(this)
        runCurrent()

        // Exactly one alert is expected, carrying the 45 allowed minutes and 0 remaining, and the
        // timer's allowed minutes are then reset to 0.
        assertEquals(listOf(Triple(AlertType.MAX_TIME_LIMIT_REACHED_ALERT, 45, 0)), alerts)
        assertEquals(0, timer.allowedMinutes)
    }
}
