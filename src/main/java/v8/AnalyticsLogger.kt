package v8

import analytics.AnalyticsTracker
import analytics.logEvent
import analytics.logScreenView
import javax.inject.Inject
import javax.inject.Singleton
import s9.ScreenConfig

/** Analytics of the adviser screens: the screen on show (set by the screens' base) and their events. */
@Singleton
class AnalyticsLogger @Inject constructor(val tracker: AnalyticsTracker) {

    /** The adviser screen last resumed. */
    var screen: ScreenConfig? = null

    val analytics: AnalyticsLogger get() = this

    val screenTracker: AnalyticsLogger get() = this

    fun trackScreen() = tracker.logScreenView(screen?.route)

    fun logScreenView() = trackScreen()

    fun logPledgeScreenView() = tracker.logScreenView(ScreenConfig.Pledge.route)

    fun log(eventName: String, properties: Map<String, Any?> = emptyMap()) = tracker.logEvent(eventName, properties)
}

typealias AdviserAnalyticsLogger = AnalyticsLogger
