/*
 * Abstract base giving each typing update a sender id and typing flag.
 */
package app.chat3

abstract class ChatTypingState {
    abstract val senderId: String
    abstract val isTyping: Boolean
}
