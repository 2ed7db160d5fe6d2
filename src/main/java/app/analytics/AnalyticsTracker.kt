package app.analytics

import analytics.logEvent
import app.home.AnalyticsEvents
import javax.inject.Inject

/**
 * The tracker of the become-an-mWarrior screens: named events and CTA clicks, sent through the
 * app's events as they happen (flush has nothing left to send).
 */
class AnalyticsTracker @Inject constructor(private val events: AnalyticsEvents) {

    fun log(eventName: String) = events.analyticsRepository.logEvent(eventName.trim())

    fun trackCtaClick(isPrimary: Boolean, text: String, sourceScreen: String, destinationScreen: String?, apiExecuted: Boolean) =
        events.trackCtaClicked(isPrimary = isPrimary, text = text, sourceScreen = sourceScreen, destinationScreen = destinationScreen, apiExecuted = apiExecuted)

    fun flush() {
    }
}
