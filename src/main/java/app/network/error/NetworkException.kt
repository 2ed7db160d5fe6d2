/*
 * Open unchecked base for network errors; message and cause optional.
 */
package app.network.error

open class NetworkException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
