/*
 * Turns a flow of stored notification entity lists into domain notification lists, mapping each
 * emitted list on collection.
 */
package app.notification

import app.notifications.model.Notification
import com.calvavo.datastore.notification.NotificationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedNotificationFlow(
    private val upstream: Flow<List<NotificationEntity>>
) : Flow<List<Notification>> {
    override suspend fun collect(collector: FlowCollector<List<Notification>>) {
        // Each collect call collects upstream anew.
        upstream.collect(NotificationMappingCollector(collector))
    }
}
