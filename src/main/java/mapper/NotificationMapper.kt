/*
 * Turns a stored notification row into the screen model by copying nine fields one to one, with no
 * defaults or conversions.
 */
package mapper

import app.notifications.model.Notification
import com.calvavo.datastore.notification.NotificationEntity

/**
 * Maps a stored notification to the model the screens show.
 */
object NotificationMapper {
    /**
     * Holds no state; each call builds a new Notification from the entity's current values.
     */
    fun toNotification(entity: NotificationEntity): Notification =
        Notification(
            title = entity.title,
            body = entity.body,
            chatRequestId = entity.chatRequestId,
            isRead = entity.isRead,
            isPeerNewToCommunity = entity.isPeerNewToCommunity,
            isActionable = entity.isActionable,
            createdAt = entity.createdAt,
            modifiedAt = entity.modifiedAt,
            peerCreatedAt = entity.peerCreatedAt
        )
}
