package he

import analytics.AnalyticsTracker
import javax.inject.Inject

/** The feedback screens' analytics: events go to the app's tracker. */
class AnalyticsLogger @Inject constructor(val tracker: EventTracker)

class EventTracker @Inject constructor(private val analytics: AnalyticsTracker) {
    fun track(eventName: String, properties: Map<String, Any>) = analytics.logEvent(eventName, properties)
}
