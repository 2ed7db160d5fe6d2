package app.notification

import app.chat.state.Resource
import app.notifications.model.Notification2
import kotlinx.coroutines.flow.FlowCollector

class ResultWrappingCollector(
    private val downstream: FlowCollector<Resource<List<Notification2>>>,
) : FlowCollector<List<Notification2>> {
    /**
     * Every list becomes Success with no error, including an empty list. This wrapper never emits
     * Loading or Error.
     */
    override suspend fun emit(value: List<Notification2>) {
        val result = Resource(
            status = Resource.Status.Success,
            data = value,
            error = null
        )
        downstream.emit(result)
    }
}
