/*
 * Wraps a chat message as a chat event whose equality, hash and text all defer to the wrapped
 * message.
 */
package app.chat3

class ChatMessageUpdate(val chatMessage: ChatMessage) : ChatBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageUpdate) return false
        // Two updates match whenever their wrapped messages are equal.
        if (this.chatMessage != other.chatMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return this.chatMessage.hashCode()
    }

    override fun toString(): String {
        return "ChatMessageUpdate(dataObj=$chatMessage)"
    }
}
