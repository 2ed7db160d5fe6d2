/*
 * For an ongoing chat session, configures the view model's chatTimer and runs a
 * ChatDurationAlertListener on Dispatchers.Default with an onAlert callback. The callback switches
 * on the TimerAlertType ordinal to show banners, apply reducers or refresh chat details, then
 * always applies TimerProgressReducer with the elapsed and remaining minutes. shouldEmitCueFlag is
 * shared across callback invocations. The function returns without starting anything if the
 * session is null or not ongoing, if the timer's current limit is within the alert list, or if the
 * start time cannot be parsed.
 */
package app.raltedex

import app.chat3.BannerType
import app.chat3.ChatRequestType
import app.chat3.ChatSession
import app.chat3.PaymentStatus
import com.calvavo.R
import com.calvavo.raltedex.RalteDexViewModel
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startTimerAlertCoroutine(state: ChatSession?, model: RalteDexViewModel, alerts: List<Int>, mins: List<Int>, allowedMinutes: Int, sessionStartTime: String?, SLOT_ONE_WARNING_TIME: Int, uiState: RalteDexState) {
  // Captured by the onAlert closure. It starts true, so the ordinal-2 banner appears only after
  // ordinal 0 has cleared it, and then only once.
  var shouldEmitCueFlag: Boolean = true
  if (state != null && state.isOngoing) {
    val x = model.chatTimer
    val onAlert = { alertType: TimerAlertType, elapsedMinutes: Int, remainingMinutes: Int ->
      var message: String? = null
      // Each branch handles the alert type at that position of TimerAlertType
      when (alertType.ordinal) {
        0 -> {
          // A message is built only when elapsed minutes equal the allowed limit; otherwise it
          // stays null.
          if (elapsedMinutes == allowedMinutes) {
            val requestType = state.requestType
            if (requestType == ChatRequestType.RECONNECT) {
              // The "%1" placeholder becomes the limit, so 30 allowed minutes inserts "30".
              message = model.remoteConfig.values.getString("banner_reconnect_chat_started").replace("%1", allowedMinutes.toString())
            } else if (requestType == ChatRequestType.FREE) {
              message = model.resources.getString(R.string.total_time_alert, allowedMinutes)
            }
          }
          // With alerts off, a built message is dropped. With no message, the guidelines banner
          // shows unless payment succeeded.
          if (uiState.chatSettings?.alertsEnabled == true && message != null) {
            model.showBanner(BannerType.TIME_DURATION_ALERT, message, true)
          } else if (message == null && state.paymentStatus != PaymentStatus.SUCCESSFUL) {
            model.showBanner(BannerType.COMMUNITY_GUIDELINES, message, true)
          }
          shouldEmitCueFlag = false
          model.setState(StartAlertReducer)
        }
        1 -> {
          if (uiState.chatSettings?.alertsEnabled == true) {
            model.setState(FirstWarningReducer)
          }
        }
        2 -> {
          if (!shouldEmitCueFlag) {
            if (state.paymentStatus == PaymentStatus.SUCCESSFUL) {
              model.showBanner(BannerType.CHAT_EXTENSION_SUCCESS, null, true)
            } else {
              model.showBanner(BannerType.COMMUNITY_GUIDELINES, null, true)
            }
            shouldEmitCueFlag = true
          }
          model.setState(ExtensionAlertReducer)
        }
        3 -> {
          if (uiState.chatSettings?.alertsEnabled == true) {
            model.setState(SecondWarningReducer)
          }
        }
        4 -> {
          val refreshedAt = uiState.conversationLastRefreshedAt
          if (refreshedAt != null) {
            // Refreshes only once the configured delay has passed since the last refresh; a null
            // timestamp skips the check entirely.
            if (Duration.between(refreshedAt, Instant.now()).toMillis() >= model.remoteConfig.values.config.getLong("peer_chat__api_refresh_delay_ms")) {
              model.refreshChatDetails()
            }
          }
        }
        5 -> model.setState(EndAlertReducer)
      }
      model.setState(TimerProgressReducer(elapsedMinutes, remainingMinutes))
    }
    // This checks the timer's existing limit before it is overwritten. For example, alerts [5, 10]
    // and a current limit of 8 return early because 8 <= 10. An empty list never returns here.
    if (alerts.isNotEmpty() && x.allowedMinutes <= alerts.maxOrNull()!!) {
      return
    }
    x.allowedMinutes = allowedMinutes
    val sessionStatus = state.durationInMinutes
    if (sessionStatus != null) {
      x.allowedMinutesFloat = sessionStatus.toFloat()
    }
    var startDateTime: Instant? = null
    try {
      val it = sessionStartTime
      // Treats the first 19 characters as a UTC timestamp with seconds. Null input becomes
      // "null.0Z", and short input throws; both leave startDateTime null.
      startDateTime = Instant.parse(it?.substring(0, 19) + ".0Z")
    } catch (e: Exception) {}
    var chatStartedAt: Instant? = null
    try {
      val currentChatStatus = state.sessionStartTime
      try {
        // Same parsing as above; a failure leaves chatStartedAt null, and null is passed to the
        // listener.
        chatStartedAt = Instant.parse(currentChatStatus?.substring(0, 19) + ".0Z")
      } catch (e: Exception) {}
    } catch (e2: Exception) {
      e2.printStackTrace()
    }
    // Without a parsable start time, no listener runs.
    if (startDateTime != null) {
      // Whole minutes elapsed, truncated, so 90 seconds gives 1.
      x.startTime = Duration.between(startDateTime, Instant.now()).toMinutes()
      val listener = ChatDurationAlertListener(x, startDateTime, chatStartedAt, SLOT_ONE_WARNING_TIME, onAlert, alerts, mins)
      // withContext suspends this caller until listener.start returns.
      withContext(Dispatchers.Default) { listener.start(this) }
    }
  }
}
