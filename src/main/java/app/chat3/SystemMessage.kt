/*
 * Sealed base that adds a category and optional JSON data to chat messages.
 */
package app.chat3

sealed class SystemMessage : ChatMessage() {
    abstract val category: SystemMessageCategory
    abstract val dataJSON: String?
}
