package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * A device's process always has a default uncaught-exception handler; the test JVM has none, and
 * Crashlytics' handler ends the JVM when it finds none to pass the exception on to. This one prints
 * the exception and its thread, as the JVM does by itself when no handler is set.
 */
class UncaughtExceptionReporter : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught exception on $thread")
            e.printStackTrace()
        }
    }
}
