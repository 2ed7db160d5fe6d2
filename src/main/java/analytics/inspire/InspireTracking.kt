package analytics.inspire

import analytics.AnalyticsTracker

// The forms the inspire screens send their events in.

/**
 * [AnalyticsTracker.logEvent] with the event's properties.
 */
fun AnalyticsTracker.trackEvent(eventName: String, eventProperties: Map<String, Any>) = logEvent(eventName, eventProperties)

/**
 * A screen view of the screen with this route, as the post status sheet logs it.
 */
fun AnalyticsTracker.trackScreen(route: String) = logEvent("screen_view", mapOf("screen_name" to route))
