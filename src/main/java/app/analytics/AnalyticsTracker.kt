package app.analytics

import javax.inject.Inject

/**
 * The tracker of the become-an-mWarrior screens: named events and CTA clicks, sent through the
 * app's tracker as they happen (flush has nothing left to send).
 */
class AnalyticsTracker @Inject constructor(private val tracker: analytics.AnalyticsTracker) {

    fun log(eventName: String) = tracker.logEvent(eventName.trim())

    fun trackCtaClick(isPrimary: Boolean, text: String, sourceScreen: String, destinationScreen: String?, apiExecuted: Boolean) {
        tracker.logEvent(
            if (isPrimary) "event_primary_cta_clicked" else "event_secondary_cta_clicked",
            hashMapOf<String, Any>(
                "text" to text,
                "style" to "button",
                "source_screen" to sourceScreen,
                "destination_screen" to "$destinationScreen",
                "api_executed" to apiExecuted
            )
        )
    }

    fun flush() {
    }
}
