/*
 * Wraps an optional ChatTypingState as a ChatBase subtype.
 */
package app.chat3

data class ChatTypingStateUpdate(
    val dataObj: ChatTypingState?
) : ChatBase()
