/*
 * Network error for a closed WebSocket; message embeds close code and reason.
 */
package app.network.error

class WebSocketClosedException(code: Int, reason: String? = null, cause: Throwable? = null) : NetworkException("WebSocket Closed code='$code' reason='$reason'")
