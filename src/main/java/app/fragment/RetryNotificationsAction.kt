/*
 * Invoking this action closes the notifications fragment and does not reload anything.
 */
package app.fragment

import app.view.closeFragment
import com.calvavo.home.notification.NotificationsFragment

class RetryNotificationsAction(
  val fragment: NotificationsFragment
) : () -> Unit {
  override fun invoke() {
    fragment.closeFragment()
  }
}
