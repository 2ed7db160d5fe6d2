/*
 * Wraps each received notification list in a success Resource with no message and forwards it
 * downstream, one wrapper per emission.
 */
package app.notification

import app.chat.state.Resource
import app.chat.state.Status
import app.notifications.model.Notification
import kotlinx.coroutines.flow.FlowCollector

class ResultWrappingCollector(
    private val downstream: FlowCollector<Resource<List<Notification>>>,
) : FlowCollector<List<Notification>> {
    override suspend fun emit(value: List<Notification>) {
        val result = Resource(
            status = Status.SUCCESS,
            data = value,
            message = null
        )
        // Empty lists are still reported as success.
        downstream.emit(result)
    }
}
