package app.fragment

import analytics.logEvent
import app.home.AnalyticsEvents
import com.calvavo.home.notification.NotificationsFragment
import com.calvavo.jumpingmindsdata.user.NotificationPreferences

/**
 * The notification actions log through the screen's home analytics logger.
 */
val NotificationsFragment.analyticsLogger: AnalyticsEvents
  get() = homeAnalyticsLogger

/**
 * The snooze preferences fetched for the sheet; a failed fetch has no preferences and logs the failure event alone.
 */
fun AnalyticsEvents.logSnoozePreferences(isSuccess: Boolean, apiExecuted: Boolean, preferences: NotificationPreferences?) {
  if (preferences != null) {
    trackNotificationSnoozeFetch(isSuccess, apiExecuted, preferences)
  } else {
    analyticsRepository.logEvent("settings__get_user_notification_snoozedata_failed", HashMap<String, Any?>())
  }
}

/**
 * A request notification answered from its row: snoozing it is not accepting the chat.
 */
fun AnalyticsEvents.logRequestResponse(requestId: String, isSnoozed: Boolean, apiExecuted: Boolean) =
  trackRalteDexRequestClicked(requestId, !isSnoozed, apiExecuted)
