package app.core

import ui.logCrashlyticsException

/**
 * Records a failure of [source] with its message as a non-fatal.
 */
fun errorLog(source: Any, exception: Throwable?, message: String) {
    source.logCrashlyticsException(exception, message)
}

/**
 * Records [exception] as a non-fatal, under its own message.
 */
fun logException(source: Any, exception: Throwable) {
    source.logCrashlyticsException(exception, exception.message)
}
