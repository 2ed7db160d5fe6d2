package errors

/**
 * A request failed because the user's session has expired.
 */
class SessionExpiredException(message: String? = null) : Exception(message)
