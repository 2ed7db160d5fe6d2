/*
 * Each helper logs to Logger; the Crashlytics ones also record a fresh Throwable as a non-fatal
 * report.
 */
package ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

fun Any.logCrashlyticsMessage(message: String) {
    Logger.logMessage(message)
    val exception = Throwable(message)
    FirebaseCrashlytics.getInstance().recordException(exception)
}

fun Any.logCrashlyticsException(ex: Throwable?, message: String?) {
    Logger.logException(ex)
    // A non-null ex stays attached as the cause in the report.
    val exception: Throwable = if (ex != null) {
        Throwable(message, ex)
    } else {
        Throwable(message)
    }
    FirebaseCrashlytics.getInstance().recordException(exception)
}

fun Any.logInfo(message: String) {
    Logger.logDebugMessage(message)
}
