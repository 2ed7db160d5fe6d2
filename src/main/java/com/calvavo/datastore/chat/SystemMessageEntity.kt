/*
 * Holds one system message; as a plain class rather than a data class it compares by identity, and
 * dataJSON and connectionId default to null.
 */
package com.calvavo.datastore.chat

import androidx.annotation.Keep
import java.time.Instant

@Keep
class SystemMessageEntity(
    val id: String,
    val senderId: String,
    val senderUserName: String,
    val receiverId: String,
    val message: String,
    val messageType: String,
    val conversationId: String,
    val sessionId: String,
    val createdAt: Instant,
    val category: String,
    val dataJSON: String? = null,
    val status: String,
    val isRead: Boolean = false,
    val connectionId: String? = null,
) {
    companion object {
        /**
         * Equals the class's simple name, as a compile-time constant.
         */
        const val TABLE_NAME = "SystemMessageEntity"
    }
}
