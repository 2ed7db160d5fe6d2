package app.notification

import app.chat.state.Resource
import app.notifications.model.Notification
import kotlinx.coroutines.flow.Flow

/** The stored notifications, then the server's after a refresh (see getNotifications). */
fun NotificationRepository.getAndRefreshNotifications(): Flow<Resource<List<Notification>>> =
    getNotifications()
