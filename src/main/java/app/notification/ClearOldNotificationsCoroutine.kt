package app.notification

/**
 * Clears notifications from the local store that are not in the list of IDs to keep.
 *
 * This function:
 * - Retrieves all notifications from local storage.
 * - If the number of notifications exceeds `keepCount`, selects the entities whose ID is not in `keepIds`.
 * - Extracts the notification IDs of the selected notifications.
 * - Deletes the notifications matching the extracted IDs.
 */
class ClearOldNotificationsCoroutine(
    private val dataSource: NotificationRepository,
    private val keepCount: Long,
    private val keepIds: List<String>,
) {

    /**
     * Deletes notifications that are not included in `keepIds`.
     *
     * - Only acts when the total number of notifications exceeds `keepCount`.
     * - The IDs not included in `keepIds` are then used to delete those notifications from the local store.
     *
     */
    suspend operator fun invoke() {
        // Get all notifications from the local store
        val notifications = dataSource.localStore.getAllNotifications()

        // Check if there are more notifications than `keepCount`
        if (notifications != null && notifications.size > keepCount) {
            // Select the notifications with IDs not in `keepIds`
            val ids = notifications
                .filterNot { it.notificationId in keepIds }
                .map { it.notificationId }

            // Delete notifications whose IDs were not found in `keepIds`
            if (ids.isNotEmpty())
                // keepCount only gates whether cleanup runs. Once it is exceeded, every ID outside
                // keepIds is deleted, so fewer than keepCount may remain. A null store result, or
                // nothing to delete, skips the call. Each lookup scans keepIds linearly.
                dataSource.localStore.deleteByIds(ids)
        }
    }
}
