package corners

import analytics.AnalyticsTracker

/** A tap event: logged like any event. */
fun AnalyticsTracker.logClick(eventName: String, eventProperties: Map<String, Any>?) = logEvent(eventName, eventProperties)

/** The screen-view event of a screen route. */
fun AnalyticsTracker.logScreenView(route: String?) = logEvent("screen_view", mapOf("screen_name" to route.toString()))
