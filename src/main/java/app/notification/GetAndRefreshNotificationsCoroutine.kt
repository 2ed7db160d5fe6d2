package app.notification

import app.chat.state.Resource
import app.network.Result
import app.notifications.model.Notification2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.chat.state.Status

/**
 * Retrieves and refreshes notifications.
 *
 * This function emits the notifications from the local store, triggers a refresh of the
 * notifications and then keeps emitting the local notifications, mapped to domain models.
 *
 */
class GetAndRefreshNotificationsCoroutine(
    private val dataSource: NotificationRepository,
) {
    /**
     * Emits the cached notifications, refreshes them and emits the resulting notifications
     * mapped to domain models.
     *
     * This function:
     * 1. Emits a loading state.
     * 2. Retrieves cached notifications from local storage and emits them as loading.
     * 3. Initiates a refresh operation to fetch new notifications.
     * 4. Emits an error if the refresh fails, otherwise keeps emitting the local notifications.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<List<Notification2>>>) {
        // Emit a loading state before fetching notifications
        collector.emit(Resource(status = Status.LOADING, data = null, message = null))

        // Fetch cached notifications from local storage
        val notifications =
            MappedNotificationFlow(dataSource.localStore.observeAll()).first()

        // The first cached list goes out as Loading, so consumers can show stale data while the
        // refresh runs. Later store changes are not seen until after the refresh.
        collector.emit(Resource(status = Status.LOADING, data = notifications, message = null))

        // Refresh notifications
        val result = dataSource.refreshNotifications()
        when (result) {
            is Result.Failure -> {
                // On failure, only the exception's toString reaches consumers. data is null, so
                // the cached list is not repeated, and the store is not observed afterwards.
                val error = result.exception.toString()
                collector.emit(Resource(status = Status.ERROR, data = null, message = error))
            }

            else -> {
                // Suspends for as long as the store flow keeps emitting, sending each change as
                // Success.
                MappedNotificationFlow(dataSource.localStore.observeAll())
                    .collect(ResultWrappingCollector(collector))
            }
        }
    }
}
