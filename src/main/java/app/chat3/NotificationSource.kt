package app.chat3

import app.chat.state.Resource
import app.notifications.model.Notification
import kotlinx.coroutines.flow.Flow

/**
 * The user's notifications: the stored list first, then the server's after a refresh, then every
 * change of the store; and marking them all read once they were seen.
 */
interface NotificationSource {

    fun getNotifications(): Flow<Resource<List<Notification>>>

    suspend fun markAllRead()
}
