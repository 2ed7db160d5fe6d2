/*
 * Renders a notifications load result into the list screen. It always stops the pull-to-refresh
 * spinner first. On success it replaces the adapter contents with one NotificationListItem per
 * notification, and on error it shows a generic snackbar. Any other status changes nothing beyond
 * the spinner.
 */
package app.fragment

import app.binding.ListScreenBindingBase
import app.notifications.model.Notification2
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.home.notification.NotificationsFragment
import app.chat.state.Resource
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class NotificationsLoadHandler(
  val binding: ListScreenBindingBase,
  val fragment: NotificationsFragment,
  val adapter: GroupAdapter<GroupieViewHolder>
) : Function2<Resource<List<Notification2>?>, Boolean?, Unit> {
  /**
   * Every item receives the same isAdvisor value and its own SnoozeRequestHandler bound to the
   * fragment.
   */
  override fun invoke(notificationsResource: Resource<List<Notification2>?>, isAdvisor: Boolean?) {
    // This runs before the status check, so the spinner also stops when the result is still
    // loading or is ignored.
    binding.refreshLayout.isRefreshing = false

    when {
      // Actionable notifications are listed with their buttons. Success with null data leaves the
      // adapter unchanged.
      notificationsResource.isSuccess() -> notificationsResource.data?.let { notifications ->
        adapter.updateAsync(
          notifications
            .map { notification ->
              NotificationListItem(
                notification = notification,
                isAdvisor = isAdvisor,
                onSnooze = SnoozeRequestHandler(fragment)
              )
            },
          true,
          BindingCreatedCallback(binding)
        )
      }

      // status 3: loading the notifications failed
      notificationsResource.isError() -> fragment.showSnackbar(fragment.requireContext().getString(R.string.error_generic))

      else -> Unit
    }
  }
}
