package app.notification

import app.notifications.model.Notification2
import com.calvavo.datastore.notification.NotificationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold, so each collect subscribes to upstream again, and collecting twice observes the store
 * twice.
 */
class MappedNotificationFlow(
    private val upstream: Flow<List<NotificationEntity>>
) : Flow<List<Notification2>> {
    override suspend fun collect(collector: FlowCollector<List<Notification2>>) {
        upstream.collect(NotificationMappingCollector(collector))
    }
}
