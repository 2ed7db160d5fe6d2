/*
 * An exception that keeps the ChatMessage it was built from and exposes it as the nullable reason.
 */
package app.chat3

class ChatFailureException(msg: ChatMessage): Exception() {
    val reason: ChatMessage? = msg
}
