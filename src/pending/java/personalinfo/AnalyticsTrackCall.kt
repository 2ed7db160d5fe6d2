package personalinfo

import analytics.AnalyticsTracker

/** [AnalyticsTracker.logEvent] in the call form the age step's reducer uses. */
fun AnalyticsTracker.track(eventName: String, params: Map<String, Any>) = logEvent(eventName, params)
