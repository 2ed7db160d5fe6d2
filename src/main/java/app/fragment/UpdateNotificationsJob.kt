/*
 * Calls markAllRead on the repository's local store. The repository must be a
 * NotificationRepository, or the cast throws.
 */
package app.fragment

import com.calvavo.home.notification.NotificationsViewModel
import app.notification.NotificationRepository

class UpdateNotificationsJob(val viewModel: NotificationsViewModel) {
  suspend fun run() {
    (viewModel.repository as NotificationRepository).localStore.markAllRead()
  }
}
