package app.notification

import app.notifications.model.Notification
import com.calvavo.datastore.notification.NotificationEntity
import mapper.NotificationMapper

/** The stored notification as the model the screens show. */
fun NotificationEntity.toModel(): Notification = NotificationMapper.toNotification(this)
