/*
 * Network error keeping any original cause; it becomes the cause only when Throwable.
 */
package app.network.error

class WrappedException(message: String?, val originalCause: Any?) : NetworkException(message, originalCause as? Throwable)
