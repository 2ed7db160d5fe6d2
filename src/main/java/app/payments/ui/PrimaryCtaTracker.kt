/*
 * Logs a primary call-to-action click as one analytics event with a fixed button style plus
 * caller-supplied properties.
 */
package app.payments.ui

import analytics.AnalyticsTracker
import analytics.logEvent

class PrimaryCtaTracker(val analyticsRepository: AnalyticsTracker) {
    fun trackPrimaryCtaClick(
        text: String,
        sourceScreen:String,
        destinationScreen: String? = null,
        apiExecuted: Boolean,
        extraProps: HashMap<String, Any>?
    ){
        val props = hashMapOf<String,Any?>(
            "text" to text,
            "style" to "button",
            "source_screen" to sourceScreen,
            "destination_screen" to destinationScreen,
            "api_executed" to apiExecuted
        )

        // Merged last, so extra keys overwrite the base ones: an extra "text" of "Buy" replaces
        // the text argument.
        extraProps?.let { props.putAll(it) }
        analyticsRepository.logEvent("event_primary_cta_clicked",props)
    }
}
