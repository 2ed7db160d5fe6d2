package testing

import java.util.Timer
import java.util.TimerTask
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * A device's process always has a default uncaught-exception handler; the test JVM has none, and
 * Crashlytics' handler ends the JVM when it finds none to pass the exception on to. This one prints
 * the exception and its thread, as the JVM does by itself when no handler is set.
 *
 * A test still running after five minutes has its threads printed (Robolectric's main thread, where
 * the test runs, last), so that the end of a run's log shows where it waits.
 */
class UncaughtExceptionReporter : RunListener() {
    private val watchdog = Timer("test-watchdog", true)
    private var overdue: TimerTask? = null

    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught exception on $thread")
            e.printStackTrace()
        }
    }

    override fun testStarted(description: Description) {
        overdue = object : TimerTask() {
            override fun run() {
                val stacks = Thread.getAllStackTraces().entries.sortedBy { it.key.name.contains("Main Thread") }
                val dump = stacks.joinToString("\n") { (thread, frames) -> "$thread\n" + frames.take(40).joinToString("\n") { "\tat $it" } }
                System.out.println("$description has run for 5 minutes; its threads:\n$dump")
            }
        }.also { watchdog.schedule(it, 5 * 60 * 1000L) }
    }

    override fun testFinished(description: Description) {
        overdue?.cancel()
    }
}
