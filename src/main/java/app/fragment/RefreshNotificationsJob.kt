/*
 * Loads and refreshes notifications from the repository and stores each emitted Resource in the
 * view state. run passes the flow and RefreshNotificationsReducer to collectWithState.
 */
package app.fragment

import app.notifications.model.Notification2
import com.calvavo.home.notification.NotificationsViewModel
import app.chat.state.Resource
import app.notification.NotificationRepository
import app.notification.getAndRefreshNotifications

class RefreshNotificationsJob(
  val viewModel: NotificationsViewModel
) {
  /**
   * The repository is cast to NotificationRepository. Unlike the user job, no distinctUntilChanged
   * is applied, so equal consecutive emissions are not filtered here.
   */
  suspend fun run() = viewModel.collectWithState(
    (viewModel.repository as NotificationRepository).getAndRefreshNotifications(),
    RefreshNotificationsReducer)

  /**
   * Replaces the whole notifications resource, including its loading and error states, and leaves
   * every other field as it was.
   */
  object RefreshNotificationsReducer : Function2<NotificationsViewState, Resource<List<Notification2>?>, NotificationsViewState> {
    override fun invoke(
      currentState: NotificationsViewState,
      notifications: Resource<List<Notification2>?>
    ): NotificationsViewState =
      currentState.copy(notifications = notifications)
  }
}
