/*
 * Binds one notification into a list row with action buttons: title, body, relative creation time,
 * and two buttons that report a snooze choice for the notification's chat request through
 * onSnooze.
 */
package app.fragment

import app.binding.ActionButtonsBinding
import app.view.BindingItem
import app.notifications.model.Notification2
import androidx.databinding.ViewDataBinding
import com.calvavo.R
import com.xwray.groupie.Item
import bi.FeedbackCommentUtils

class NotificationListItem(
  @JvmField val notification: Notification2,
  isAdvisor: Boolean?,
  @JvmField val onSnooze: (String, Boolean) -> Unit
) : BindingItem<ViewDataBinding>(R.layout.list_item_notification) {

  companion object {
    const val VIEW_TYPE = 0
  }

  /**
   * Items count as the same when their titles match, so two notifications sharing a title are
   * matched during diffing. Against any other item type, the title is compared with null.
   */
  override fun isSameAs(other: Item<*>) = notification.title == (other as? NotificationListItem)?.notification?.title

  override fun bindItem(binding: ViewDataBinding, position: Int) {
    // The cast throws if the layout yields a different binding type, and the assignments below
    // rely on it through the smart cast.
    binding as ActionButtonsBinding
    binding.label = notification.title
    binding.title = notification.body
    binding.caption = FeedbackCommentUtils.formatRelative(notification.createdAt, withSuffix = true)
    // Buttons show only for actionable notifications that have a chat request id, and the !! in
    // both click handlers depends on this.
    binding.isVisible = notification.run { isActionable && chatRequestId != null }

    binding.isEnabled = notification.isPeerNewToCommunity

    // The secondary button passes true and the primary button passes false as onSnooze's Boolean.
    binding.secondaryButton.setOnClickListener {
      onSnooze(notification.chatRequestId!!, true)
    }

    binding.primaryButton.setOnClickListener {
      onSnooze(notification.chatRequestId!!, false)
    }
  }
}
