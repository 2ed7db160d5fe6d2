/*
 * The minimal contract for a chat list entry: an id, an unread flag and an optional last message.
 */
package app.chat3

interface ChatHeader {
    val id: String
    val isUnreadMessage: Boolean
    val lastMessage: String?
}
