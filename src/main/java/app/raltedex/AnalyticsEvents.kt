package app.raltedex

import analytics.AnalyticsTracker as AnalyticsRepository

/** A button press, logged as its own event. */
fun AnalyticsRepository.logButtonClick(eventName: String, properties: Map<String, Any>? = null) =
    logEvent(eventName, properties)

/** A screen shown, logged as "screen_view" with the screen's route. */
fun AnalyticsRepository.logScreenViewEvent(route: String) =
    logEvent("screen_view", hashMapOf<String, Any>("source_screen" to route))
