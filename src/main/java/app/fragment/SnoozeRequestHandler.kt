/*
 * Handles a row's snooze buttons by logging the request id and the chosen flag through the
 * fragment's analytics logger, with true as the third argument. It does nothing else.
 */
package app.fragment

import com.calvavo.home.notification.NotificationsFragment

class SnoozeRequestHandler(
  val fragment: NotificationsFragment
) : Function2<String, Boolean, Unit> {
  override fun invoke(requestId: String, isSnoozed: Boolean) {
    fragment.analyticsLogger.logRequestResponse(requestId, isSnoozed, true)
  }
}
