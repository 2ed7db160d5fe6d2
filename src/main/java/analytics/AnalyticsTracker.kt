package analytics

import app.navigation.Screen
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The app's event tracker. The app names no analytics vendor, so events are written to the log with the
 * screen that is current when they happen.
 */
@Singleton
class AnalyticsTracker @Inject constructor() {

    var currentScreen: Screen? = null
        private set

    fun setCurrentScreen(screen: Screen?) {
        currentScreen = screen
    }

    /** Sets the screen that later events are logged on (null: none). */
    fun updateScreen(screen: Screen?) = setCurrentScreen(screen)

    /**
     * Sends the events logged so far. Events are written as they happen, so nothing waits here; the
     * flush is logged so that it shows where it happened.
     */
    fun logEventOnly() {
        Timber.tag("Analytics").d("flush on %s", currentScreen?.route)
    }

    fun logEvent(eventName: String, eventProperties: Map<String, Any>? = null) {
        Timber.tag("Analytics").i("%s %s on %s", eventName, eventProperties ?: emptyMap<String, Any>(), currentScreen?.route)
    }
}
