package app.notification

/**
 * Fetches the latest notifications from the API.
 */
class RefreshResultCoroutine(
    private val dataSource: NotificationRepository,
) {
    /**
     * Calls the API to get the latest notifications.
     */
    suspend operator fun invoke() = dataSource.calvaVoApi.getNotifications()
}
