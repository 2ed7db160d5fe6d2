package errors

/**
 * An error the app has already dealt with; the caller may go on as after a success.
 */
open class HandledException(message: String? = null) : Exception(message)
