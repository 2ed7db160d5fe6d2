package corners

import analytics.AnalyticsTracker

/** A tap event: logged like any event. */
fun AnalyticsTracker.logClick(eventName: String, eventProperties: Map<String, Any>?) = logEvent(eventName, eventProperties)

