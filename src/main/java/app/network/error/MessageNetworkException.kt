/*
 * Network failure carrying only a message, with no cause attached.
 */
package app.network.error

class MessageNetworkException(message: String) : NetworkException(message)
