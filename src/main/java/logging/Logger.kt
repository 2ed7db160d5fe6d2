package logging

import timber.log.Timber

/**
 * The app's log: messages go to the planted Timber trees.
 */
object Logger {

    fun logMessage(message: String) = Timber.i(message)

    fun logException(ex: Throwable?) = Timber.e(ex)

    fun logDebugMessage(message: String) = Timber.d(message)

    /** The log itself, as the update checker reaches it. */
    val instance: Logger
        get() = this

    fun warn(tag: String, message: String?) = Timber.tag(tag).w(message)
}
