/*
 * Converts each received entity list, element by element, into domain notifications and forwards
 * it to the downstream collector.
 */
package app.notification

import app.notifications.model.Notification
import com.calvavo.datastore.notification.NotificationEntity
import kotlinx.coroutines.flow.FlowCollector
import mapper.NotificationMapper

class NotificationMappingCollector(
    private val downstream: FlowCollector<List<Notification>>,
) : FlowCollector<List<NotificationEntity>> {
    override suspend fun emit(value: List<NotificationEntity>) {
        // An empty list still goes downstream as an empty list.
        val mapped = value.map(NotificationMapper::toNotification)
        return downstream.emit(mapped)
    }
}
