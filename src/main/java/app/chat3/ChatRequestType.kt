package app.chat3

/**
 * value is lowercase, and RECONNECT uses "reconnection" rather than its constant name.
 */
enum class ChatRequestType(val value: String) {
    FREE("free"),
    PAID("paid"),
    EXTENSION("extension"),
    RECONNECT("reconnection");

    /** The server key of this value. */
    val key: String get() = value
}
