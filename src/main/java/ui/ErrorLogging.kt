package ui

/** Logs a failed call of this object with [message] as a non-fatal. */
fun Any.logError(ex: Throwable?, message: String) = logCrashlyticsException(ex, message)
