/*
 * Notification model with a read flag, Instant timestamps, and the peer's creation time kept as a
 * nullable string.
 */
package app.notifications.model

import java.time.Instant

data class Notification(
    val title: String,
    val body: String?,
    val chatRequestId: String?,
    val isRead: Boolean,
    val isPeerNewToCommunity: Boolean,
    val isActionable: Boolean,
    val createdAt: Instant,
    val modifiedAt: Instant,
    val peerCreatedAt: String?
)
