package analytics

import timber.log.Timber

/**
 * Calls that build their properties as HashMap<String, Any?>: null values are left out of the event.
 */
fun AnalyticsTracker.logEvent(eventName: String, eventProperties: Map<String, Any?>) {
    val props = HashMap<String, Any>()
    eventProperties.forEach { (key, value) -> if (value != null) props[key] = value }
    logEvent(eventName, props)
}

/**
 * Logs a screen view by its route; a null route logs the view of no screen.
 */
fun AnalyticsTracker.logScreenView(route: String?) {
    Timber.tag("Analytics").i("screen_view %s", route)
}

/**
 * Re-registers the properties sent with every event after the user changed. The tracker keeps
 * none of its own beyond the current screen, so the change is logged.
 */
fun AnalyticsTracker.registerSuperProperties() {
    Timber.tag("Analytics").i("register_super_properties on %s", currentScreen?.route)
}

/**
 * Forgets the current screen after a logout.
 */
fun AnalyticsTracker.reset() {
    setCurrentScreen(null)
}

/**
 * A click is logged as an event of its own name.
 */
fun AnalyticsTracker.logClick(eventName: String, eventProperties: Map<String, Any?>? = null) =
    logEvent(eventName, eventProperties ?: emptyMap())

/**
 * A button click is logged as an event of its own name.
 */
fun AnalyticsTracker.logButtonClick(eventName: String, eventProperties: Map<String, Any?>? = null) =
    logEvent(eventName, eventProperties ?: emptyMap())
